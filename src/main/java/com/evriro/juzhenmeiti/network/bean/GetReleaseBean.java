/*
 * Holds a reply made of an int errcode, an errmsg string and a data tree in which GetReleaseData
 * joins a contract (match rules, reward, places, author), content (title, cover, body with button
 * and question, video) and extra status fields. Every class is a mutable Serializable bean, and
 * most nested bean fields start pre-built, so a fresh object can be filled through its getters.
 * Each level overrides equals and hashCode over a chosen subset of its fields and hands nested
 * beans to their own equals and hashCode. Any field left out of equals is also left out of
 * hashCode, which keeps the two in step.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * data stays null until setData is called, so getData().getContent() on a fresh bean throws a
 * NullPointerException; the nested beans below mostly start pre-built instead.
 */
public class GetReleaseBean implements Serializable {

    private int errcode;
    private String errmsg;
    private GetReleaseData data;

    /**
     * Needs the exact same runtime class, so a subclass instance never equals a plain
     * GetReleaseBean. Example: errcode 0, errmsg null and data null on both sides gives true,
     * because Objects.equals treats two nulls as equal; a non-null data is then checked level by
     * level through GetReleaseData.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetReleaseBean other = (GetReleaseBean) obj;
        return errcode == other.errcode && Objects.equals(errmsg, other.errmsg)
                && Objects.equals(data, other.data);
    }

    public GetReleaseData getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    /**
     * Hashes the same three fields that equals reads, so equal beans hash alike; data's hashCode
     * recurses through contract, content and extra, so the cost grows with the size of the whole
     * tree.
     */
    @Override
    public int hashCode() {
        return Objects.hash(errcode, errmsg, data);
    }

    /**
     * Any change to data, or to anything reachable from it, changes this bean's hash, so a bean
     * must not be changed while it sits in a HashSet or serves as a HashMap key.
     */
    public void setData(GetReleaseData data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Static nested, so it can be created on its own with new GetReleaseData(); contract, content
     * and extra start as empty beans so a fresh object can be filled through the getters without
     * null checks.
     */
    public static class GetReleaseData implements Serializable {
        private String _id;
        private long created;
        private ContractBean contract = new ContractBean();
        private ContentBean content = new ContentBean();
        private ExtraBean extra = new ExtraBean();

        /**
         * Checks created and _id first, then contract, content and extra through their own equals,
         * each of which compares only its chosen fields; two data objects can therefore be equal
         * even when, for example, their contract authors differ.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            GetReleaseData other = (GetReleaseData) obj;
            return created == other.created && Objects.equals(_id, other._id)
                    && contract.equals(other.contract) && content.equals(other.content)
                    && extra.equals(other.extra);
        }

        public ContentBean getContent() {
            return content;
        }

        /**
         * Returns the live ContractBean, not a copy, so edits made through it change this object's
         * equals and hashCode.
         */
        public ContractBean getContract() {
            return contract;
        }

        public long getCreated() {
            return created;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public String get_id() {
            return _id;
        }

        /**
         * Covers the same five fields as equals; Objects.hash boxes created to a Long.
         */
        @Override
        public int hashCode() {
            return Objects.hash(_id, created, contract, content, extra);
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public void setContract(ContractBean contract) {
            this.contract = contract;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        /**
         * author and place_price are carried along but take no part in equals or hashCode, so two
         * contracts that differ only in those still count as equal and hash alike.
         */
        public static class ContractBean implements Serializable {
            private String name;
            private String desc;
            /**
             * match, reward and author start as fresh beans, while place, place_desc and
             * place_price start null; a null list and an empty list compare unequal.
             */
            private MatchBean match = new MatchBean();
            private RewardBean reward = new RewardBean();
            private int place_type;
            private List<String> place;
            private AuthorBean author = new AuthorBean();
            private List<MediaDetailViewData> place_desc;
            private List<MediaDetailViewData> place_price;

            /**
             * Checks the int place_type before the object fields; the lists compare through
             * List.equals, which is order-sensitive, so place [a, b] and [b, a] make two contracts
             * unequal.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj == null || getClass() != obj.getClass()) {
                    return false;
                }
                ContractBean other = (ContractBean) obj;
                return place_type == other.place_type
                        && Objects.equals(name, other.name)
                        && Objects.equals(desc, other.desc)
                        && Objects.equals(match, other.match)
                        && Objects.equals(reward, other.reward)
                        && Objects.equals(place, other.place)
                        && Objects.equals(place_desc, other.place_desc);
            }

            public AuthorBean getAuthor() {
                return author;
            }

            public String getDesc() {
                return desc;
            }

            /**
             * Returns the stored MatchBean itself, so setting a field on it changes this
             * contract's equality and hash as well.
             */
            public MatchBean getMatch() {
                return match;
            }

            public String getName() {
                return name;
            }

            public List<String> getPlace() {
                return place;
            }

            public List<MediaDetailViewData> getPlace_desc() {
                return place_desc;
            }

            public List<MediaDetailViewData> getPlace_price() {
                return place_price;
            }

            public int getPlace_type() {
                return place_type;
            }

            public RewardBean getReward() {
                return reward;
            }

            /**
             * Hashes the seven fields that equals reads and, like equals, leaves out author and
             * place_price.
             */
            @Override
            public int hashCode() {
                return Objects.hash(name, desc, match, reward, place_type, place, place_desc);
            }

            /**
             * author is outside equals and hashCode, so replacing it keeps a contract findable in
             * a hash-based collection it already sits in.
             */
            public void setAuthor(AuthorBean author) {
                this.author = author;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setMatch(MatchBean match) {
                this.match = match;
            }

            /**
             * name takes part in hashCode, so changing it while the contract sits in a HashSet or
             * serves as a HashMap key leaves it in its old bucket, where lookups miss it.
             */
            public void setName(String name) {
                this.name = name;
            }

            public void setPlace(List<String> place) {
                this.place = place;
            }

            public void setPlace_desc(List<MediaDetailViewData> place_desc) {
                this.place_desc = place_desc;
            }

            /**
             * Like setAuthor, this leaves equals and hashCode unchanged.
             */
            public void setPlace_price(List<MediaDetailViewData> place_price) {
                this.place_price = place_price;
            }

            public void setPlace_type(int place_type) {
                this.place_type = place_type;
            }

            public void setReward(RewardBean reward) {
                this.reward = reward;
            }

            /**
             * MatchBean compares all of its fields, so ContractBean compares matches by value.
             */
            public static class MatchBean implements Serializable {
                /**
                 * hd_platform, addr, homeplace and position all start null; Objects.equals lets
                 * two nulls match but treats null and an empty list as different.
                 */
                private List<String> hd_platform;
                private int gender;
                private List<String> addr;
                private List<String> homeplace;
                /**
                 * The values are boxed Doubles that List.equals compares with Double.equals, so
                 * 0.0 and -0.0 differ while NaN matches NaN.
                 */
                private List<Double> position;
                private int max;
                private String nuser;
                /**
                 * filter and age are inner-class instances made through this MatchBean, so each
                 * holds a hidden reference to the match that created it.
                 */
                private FilterBean filter = new FilterBean();
                private AgeBean age = new AgeBean();
                private String ivuser;
                private int type;

                /**
                 * Compares gender, max and type as ints before any list or nested bean, so a
                 * mismatch there ends the check before a list is walked.
                 */
                @Override
                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (obj == null || getClass() != obj.getClass()) {
                        return false;
                    }
                    MatchBean other = (MatchBean) obj;
                    return gender == other.gender
                            && max == other.max
                            && type == other.type
                            && Objects.equals(hd_platform, other.hd_platform)
                            && Objects.equals(addr, other.addr)
                            && Objects.equals(homeplace, other.homeplace)
                            && Objects.equals(position, other.position)
                            && Objects.equals(nuser, other.nuser)
                            && Objects.equals(filter, other.filter)
                            && Objects.equals(age, other.age)
                            && Objects.equals(ivuser, other.ivuser);
                }

                /**
                 * Hashes all eleven fields that equals reads; each list is walked element by
                 * element, so the cost is linear in the total list sizes.
                 */
                @Override
                public int hashCode() {
                    return Objects.hash(hd_platform, gender, addr, homeplace, position, max, nuser,
                            filter, age, ivuser, type);
                }

                public List<String> getAddr() {
                    return addr;
                }

                public AgeBean getAge() {
                    return age;
                }

                public FilterBean getFilter() {
                    return filter;
                }

                public int getGender() {
                    return gender;
                }

                public List<String> getHd_platform() {
                    return hd_platform;
                }

                public List<String> getHomeplace() {
                    return homeplace;
                }

                public String getIvuser() {
                    return ivuser;
                }

                public int getMax() {
                    return max;
                }

                public String getNuser() {
                    return nuser;
                }

                public List<Double> getPosition() {
                    return position;
                }

                public int getType() {
                    return type;
                }

                public void setAddr(List<String> addr) {
                    this.addr = addr;
                }

                /**
                 * The AgeBean passed in keeps its own hidden outer reference, which may point to a
                 * different MatchBean; equals never looks at that reference.
                 */
                public void setAge(AgeBean age) {
                    this.age = age;
                }

                public void setFilter(FilterBean filter) {
                    this.filter = filter;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public void setHd_platform(List<String> hd_platform) {
                    this.hd_platform = hd_platform;
                }

                public void setHomeplace(List<String> homeplace) {
                    this.homeplace = homeplace;
                }

                public void setIvuser(String ivuser) {
                    this.ivuser = ivuser;
                }

                public void setMax(int max) {
                    this.max = max;
                }

                public void setNuser(String nuser) {
                    this.nuser = nuser;
                }

                public void setPosition(List<Double> position) {
                    this.position = position;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Inner, not static, so code outside MatchBean creates one as match.new AgeBean().
                 * min and max are strings, so equality is textual: "18" and "018" differ even
                 * though both read as eighteen.
                 */
                public class AgeBean implements Serializable {
                    private String min;
                    private String max;

                    /**
                     * getClass() equality accepts any AgeBean, whichever MatchBean created it;
                     * only min and max are compared.
                     */
                    @Override
                    public boolean equals(Object obj) {
                        if (this == obj) {
                            return true;
                        }
                        if (obj == null || getClass() != obj.getClass()) {
                            return false;
                        }
                        AgeBean other = (AgeBean) obj;
                        return Objects.equals(min, other.min)
                                && Objects.equals(max, other.max);
                    }

                    public String getMax() {
                        return max;
                    }

                    public String getMin() {
                        return min;
                    }

                    /**
                     * Argument order matters to Objects.hash, so min 18 with max 30 and min 30
                     * with max 18 usually hash differently, and they also compare unequal.
                     */
                    @Override
                    public int hashCode() {
                        return Objects.hash(min, max);
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public void setMin(String min) {
                        this.min = min;
                    }
                }

                /**
                 * Inner like AgeBean. include and exclude start null and compare by List.equals,
                 * so order and duplicates count: [a, a] differs from [a].
                 */
                public class FilterBean implements Serializable {
                    private List<String> include;
                    private List<String> exclude;

                    @Override
                    public boolean equals(Object obj) {
                        if (this == obj) {
                            return true;
                        }
                        if (obj == null || getClass() != obj.getClass()) {
                            return false;
                        }
                        FilterBean other = (FilterBean) obj;
                        return Objects.equals(exclude, other.exclude)
                                && Objects.equals(include, other.include);
                    }

                    public List<String> getExclude() {
                        return exclude;
                    }

                    public List<String> getInclude() {
                        return include;
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(exclude, include);
                    }

                    public void setExclude(List<String> exclude) {
                        this.exclude = exclude;
                    }

                    public void setInclude(List<String> include) {
                        this.include = include;
                    }
                }
            }
        }

        /**
         * Every field takes part in both equals and hashCode. title starts as an empty string,
         * cover_type at -1000, and body, video and author as fresh beans, while rewardBean and the
         * remaining strings and list start null.
         */
        public static class ContentBean implements Serializable {
            /**
             * Because title starts as "", getTitle().length() on a fresh bean returns 0 instead of
             * throwing.
             */
            private String title ="";
            private String template;
            private List<String> cover;
            /**
             * Starts at -1000 rather than 0, so a fresh ContentBean and one whose cover_type was
             * set to 0 compare unequal.
             */
            private int cover_type=-1000;
            private BodyBean body = new BodyBean();
            private String gid;
            private boolean has_image;
            private boolean has_video;
            private String share_img;
            private int type;
            private VideoBean video = new VideoBean();
            private long releaseTime;
            /**
             * Unlike the contract's reward, this starts null; equals and hashCode accept a null
             * value through Objects.equals and Objects.hash.
             */
            private RewardBean rewardBean;
            private AuthorBean author = new AuthorBean();

            /**
             * Checks the five primitive fields first, then the nine object fields through
             * Objects.equals; has_image and has_video are compared as stored and are not derived
             * from cover or video.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj == null || getClass() != obj.getClass()) {
                    return false;
                }
                ContentBean other = (ContentBean) obj;
                return type == other.type
                        && cover_type == other.cover_type
                        && has_image == other.has_image
                        && has_video == other.has_video
                        && releaseTime == other.releaseTime
                        && Objects.equals(body, other.body)
                        && Objects.equals(title, other.title)
                        && Objects.equals(gid, other.gid)
                        && Objects.equals(template, other.template)
                        && Objects.equals(cover, other.cover)
                        && Objects.equals(share_img, other.share_img)
                        && Objects.equals(video, other.video)
                        && Objects.equals(rewardBean, other.rewardBean)
                        && Objects.equals(author, other.author);
            }

            public AuthorBean getAuthor() {
                return author;
            }

            public BodyBean getBody() {
                return body;
            }

            public List<String> getCover() {
                return cover;
            }

            public int getCover_type() {
                return cover_type;
            }

            public String getGid() {
                return gid;
            }

            public long getReleaseTime() {
                return releaseTime;
            }

            public RewardBean getRewardBean() {
                return rewardBean;
            }

            public String getShare_img() {
                return share_img;
            }

            public String getTemplate() {
                return template;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public VideoBean getVideo() {
                return video;
            }

            /**
             * Uses the same fourteen fields as equals; body and video recurse into their own
             * hashCode, and cover is walked element by element.
             */
            @Override
            public int hashCode() {
                return Objects.hash(type, cover_type, body, title, gid, template, cover, has_image,
                        has_video, share_img, video, releaseTime, rewardBean, author);
            }

            public boolean isHas_image() {
                return has_image;
            }

            public boolean isHas_video() {
                return has_video;
            }

            public void setAuthor(AuthorBean author) {
                this.author = author;
            }

            public void setBody(BodyBean body) {
                this.body = body;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
            }

            public void setCover_type(int cover_type) {
                this.cover_type = cover_type;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public void setHas_image(boolean has_image) {
                this.has_image = has_image;
            }

            public void setHas_video(boolean has_video) {
                this.has_video = has_video;
            }

            public void setReleaseTime(long releaseTime) {
                this.releaseTime = releaseTime;
            }

            /**
             * Passing null is accepted and returns the field to its starting value.
             */
            public void setRewardBean(RewardBean rewardBean) {
                this.rewardBean = rewardBean;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public void setTemplate(String template) {
                this.template = template;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setVideo(VideoBean video) {
                this.video = video;
            }

            /**
             * reward_type starts at 2, content at an empty string and question as a fresh bean,
             * with the other fields at Java defaults. down_url and btn_id are carried but left out
             * of equals and hashCode, so bodies that differ only in those compare equal.
             */
            public static class BodyBean implements Serializable {
                private int fmt;
                private int reward_type = 2;
                private String btn_lable;
                private String app_schema;
                private String web_url;
                private QuestionBean question = new QuestionBean();
                private int btn_type;
                private String app_name;
                private String extra;
                private String content = "";
                private String down_url;// 下载的url
                private String btn_id;

                /**
                 * Compares the three int fields first, then the seven object fields through
                 * Objects.equals, with question compared by QuestionBean.equals.
                 */
                @Override
                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (obj == null || getClass() != obj.getClass()) {
                        return false;
                    }
                    BodyBean other = (BodyBean) obj;
                    return fmt == other.fmt
                            && reward_type == other.reward_type
                            && btn_type == other.btn_type
                            && Objects.equals(btn_lable, other.btn_lable)
                            && Objects.equals(app_schema, other.app_schema)
                            && Objects.equals(web_url, other.web_url)
                            && Objects.equals(question, other.question)
                            && Objects.equals(content, other.content)
                            && Objects.equals(app_name, other.app_name)
                            && Objects.equals(extra, other.extra);
                }

                public String getApp_name() {
                    return app_name;
                }

                public String getApp_schema() {
                    return app_schema;
                }

                public String getBtn_id() {
                    return btn_id;
                }

                public String getBtn_lable() {
                    return btn_lable;
                }

                public int getBtn_type() {
                    return btn_type;
                }

                public String getContent() {
                    return content;
                }

                public String getDown_url() {
                    return down_url;
                }

                public String getExtra() {
                    return extra;
                }

                public int getFmt() {
                    return fmt;
                }

                public QuestionBean getQuestion() {
                    return question;
                }

                public int getReward_type() {
                    return reward_type;
                }

                public String getWeb_url() {
                    return web_url;
                }

                @Override
                public int hashCode() {
                    return Objects.hash(fmt, reward_type, btn_lable, app_schema, web_url, question,
                            content, btn_type, app_name, extra);
                }

                public void setApp_name(String app_name) {
                    this.app_name = app_name;
                }

                public void setApp_schema(String app_schema) {
                    this.app_schema = app_schema;
                }

                /**
                 * btn_id, like down_url, lies outside equals and hashCode, so changing it does not
                 * move this body within a hash-based collection.
                 */
                public void setBtn_id(String btn_id) {
                    this.btn_id = btn_id;
                }

                public void setBtn_lable(String btn_lable) {
                    this.btn_lable = btn_lable;
                }

                public void setBtn_type(int btn_type) {
                    this.btn_type = btn_type;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setDown_url(String down_url) {
                    this.down_url = down_url;
                }

                public void setExtra(String extra) {
                    this.extra = extra;
                }

                public void setFmt(int fmt) {
                    this.fmt = fmt;
                }

                public void setQuestion(QuestionBean question) {
                    this.question = question;
                }

                public void setReward_type(int reward_type) {
                    this.reward_type = reward_type;
                }

                public void setWeb_url(String web_url) {
                    this.web_url = web_url;
                }

                /**
                 * options is a list of lists compared by nested List.equals: [[a, b], [c]] matches
                 * only another list that holds equal inner lists in the same order.
                 */
                public static class QuestionBean implements Serializable {
                    private String subject;
                    private List<List<String>> options;

                    @Override
                    public boolean equals(Object obj) {
                        if (this == obj) {
                            return true;
                        }
                        if (obj == null || getClass() != obj.getClass()) {
                            return false;
                        }
                        QuestionBean other = (QuestionBean) obj;
                        return Objects.equals(subject, other.subject)
                                && Objects.equals(options, other.options);
                    }

                    public List<List<String>> getOptions() {
                        return options;
                    }

                    public String getSubject() {
                        return subject;
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(subject, options);
                    }

                    public void setOptions(List<List<String>> options) {
                        this.options = options;
                    }

                    public void setSubject(String subject) {
                        this.subject = subject;
                    }
                }
            }

            /**
             * cls is stored but left out of equals and hashCode; the other six fields count, with
             * size held as a string and duration as a double.
             */
            public static class VideoBean implements Serializable {
                private String id;
                private int width;
                private int height;
                private int cls;
                private String size;
                private double duration;
                private String screenshot;

                /**
                 * duration goes through Double.compare, not ==, so NaN matches NaN and 0.0 does
                 * not match -0.0; this agrees with the Double hash that Objects.hash builds, so
                 * equal videos hash alike.
                 */
                @Override
                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (obj == null || getClass() != obj.getClass()) {
                        return false;
                    }
                    VideoBean other = (VideoBean) obj;
                    return width == other.width
                            && height == other.height
                            && Double.compare(other.duration, duration) == 0
                            && Objects.equals(id, other.id)
                            && Objects.equals(size, other.size)
                            && Objects.equals(screenshot, other.screenshot);
                }

                public int getCls() {
                    return cls;
                }

                public double getDuration() {
                    return duration;
                }

                public int getHeight() {
                    return height;
                }

                public String getId() {
                    return id;
                }

                public String getScreenshot() {
                    return screenshot;
                }

                public String getSize() {
                    return size;
                }

                public int getWidth() {
                    return width;
                }

                @Override
                public int hashCode() {
                    return Objects.hash(id, width, height, size, duration, screenshot);
                }

                /**
                 * Changing cls leaves equality and hash unchanged.
                 */
                public void setCls(int cls) {
                    this.cls = cls;
                }

                public void setDuration(double duration) {
                    this.duration = duration;
                }

                public void setHeight(int height) {
                    this.height = height;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setScreenshot(String screenshot) {
                    this.screenshot = screenshot;
                }

                public void setSize(String size) {
                    this.size = size;
                }

                public void setWidth(int width) {
                    this.width = width;
                }
            }
        }

        /**
         * Only state, aud, pay and errmsg take part in equals and hashCode; rid, logo, full_name
         * and nick_name can change without making two ExtraBean objects unequal.
         */
        public static class ExtraBean implements Serializable {
            private int state;
            private int aud;
            private String errmsg;
            private int pay;
            private String rid;
            private String logo;// 主语作者头像
            private String full_name;// 主语作者全称
            private String nick_name;// 主语作者昵称

            /**
             * Compares the three ints first and errmsg last through Objects.equals, so two null
             * messages match.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (obj == null || getClass() != obj.getClass()) {
                    return false;
                }
                ExtraBean other = (ExtraBean) obj;
                return state == other.state
                        && aud == other.aud
                        && pay == other.pay
                        && Objects.equals(errmsg, other.errmsg);
            }

            public int getAud() {
                return aud;
            }

            public String getErrmsg() {
                return errmsg;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getLogo() {
                return logo;
            }

            public String getNick_name() {
                return nick_name;
            }

            public int getPay() {
                return pay;
            }

            public String getRid() {
                return rid;
            }

            public int getState() {
                return state;
            }

            @Override
            public int hashCode() {
                // Hashes the same four fields that equals reads, keeping the two consistent.
                return Objects.hash(state, aud, errmsg, pay);
            }

            public void setAud(int aud) {
                this.aud = aud;
            }

            public void setErrmsg(String errmsg) {
                this.errmsg = errmsg;
            }

            public void setFull_name(String full_name) {
                this.full_name = full_name;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setPay(int pay) {
                this.pay = pay;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
