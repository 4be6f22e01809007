/*
 * Describes one content item: numeric type, cover and cell style codes, template, title, share
 * URL, a list of cover strings, image and video flags, a reward type and an optional nested video
 * description. Value equality and hashing cover every field, and the nested VideoBean has its own
 * equals and hashCode. Two items therefore match only when all scalars, the cover list and the
 * video details match. The rest of the class is plain getters and setters with no validation.
 */
package com.evriro.juzhenmeiti.network.bean;

import java.util.List;
import java.util.Objects;

public class ContentBean {

  /**
   * type : 1
   * cover_type : 1
   * cell_style : 1
   * template : template
   * title : title
   * share_url : share_url
   * cover : ["cover"]
   * has_image : true
   * has_video : true
   * video : {"id":"id","width":1,"height":1,"cls":1,"screenshot":"screenshot","duration":"duration"}
   */

  private int type;
  private int cover_type;
  private int cell_style;
  private String template;
  private String title;
  private String share_url;
  private boolean has_image;
  private boolean has_video;
  private VideoBean video;
  /**
   * Absent from the sample reply above, but equals and hashCode still include it.
   */
  private int reward_type;
  /**
   * Compared through List.equals inside Objects.equals, so covers must match element by element
   * and in the same order.
   */
  private List<String> cover;

  /**
   * All eleven fields must match. video is compared by VideoBean.equals, so two items holding
   * different VideoBean instances with identical fields are equal, and two items whose video is
   * null on both sides also match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ContentBean that = (ContentBean) o;
    return type == that.type
        && cover_type == that.cover_type
        && cell_style == that.cell_style
        && has_image == that.has_image
        && has_video == that.has_video
        && reward_type == that.reward_type
        && Objects.equals(template, that.template)
        && Objects.equals(title, that.title)
        && Objects.equals(share_url, that.share_url)
        && Objects.equals(cover, that.cover)
        && Objects.equals(video, that.video);
  }

  public int getCell_style() {
    return cell_style;
  }

  public List<String> getCover() {
    return cover;
  }

  public int getCover_type() {
    return cover_type;
  }

  public int getReward_type() {
    return reward_type;
  }

  public String getShare_url() {
    return share_url;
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
   * Uses exactly the fields that equals compares, so equal items hash alike. Mutating any field
   * after insertion into a HashSet or HashMap changes the hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(
        type, cover_type, cell_style, template, title, share_url, cover, has_image, has_video, video, reward_type);
  }

  public boolean isHas_image() {
    return has_image;
  }

  public boolean isHas_video() {
    return has_video;
  }

  public void setCell_style(int cell_style) {
    this.cell_style = cell_style;
  }

  public void setCover(List<String> cover) {
    this.cover = cover;
  }

  public void setCover_type(int cover_type) {
    this.cover_type = cover_type;
  }

  public void setHas_image(boolean has_image) {
    this.has_image = has_image;
  }

  public void setHas_video(boolean has_video) {
    this.has_video = has_video;
  }

  public void setReward_type(int reward_type) {
    this.reward_type = reward_type;
  }

  public void setShare_url(String share_url) {
    this.share_url = share_url;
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
   * Video metadata. width and height are doubles, and duration is kept as a string.
   */
  public static class VideoBean {

    /**
     * id : id
     * width : 1
     * height : 1
     * cls : 1
     * screenshot : screenshot
     * duration : duration
     */

    private String id;
    private double width;
    private double height;
    private int cls;
    private String screenshot;
    private String duration;

    /**
     * Double.compare treats width and height by bit pattern. For example, NaN equals NaN here,
     * while 0.0 and -0.0 are unequal, unlike the == operator.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      VideoBean videoBean = (VideoBean) o;
      return Double.compare(videoBean.width, width) == 0
          && Double.compare(videoBean.height, height) == 0
          && cls == videoBean.cls
          && Objects.equals(id, videoBean.id)
          && Objects.equals(screenshot, videoBean.screenshot)
          && Objects.equals(duration, videoBean.duration);
    }

    public int getCls() {
      return cls;
    }

    public String getDuration() {
      return duration;
    }

    public double getHeight() {
      return height;
    }

    public String getId() {
      return id;
    }

    public String getScreenshot() {
      return screenshot;
    }

    public double getWidth() {
      return width;
    }

    /**
     * Objects.hash boxes width and height into Double, whose hashCode follows the same NaN and
     * signed-zero rules as Double.compare. This keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
      return Objects.hash(id, width, height, cls, screenshot, duration);
    }

    public void setCls(int cls) {
      this.cls = cls;
    }

    public void setDuration(String duration) {
      this.duration = duration;
    }

    public void setHeight(double height) {
      this.height = height;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setScreenshot(String screenshot) {
      this.screenshot = screenshot;
    }

    public void setWidth(double width) {
      this.width = width;
    }
  }
}
