/*
 * Represents one media entry with an id, a creation time, place details, an order string, a
 * numeric top rank, a corner-dot flag and extra status. compareTo ranks entries by top from
 * highest to lowest. Ties are broken by order in reverse string order, so sorting a list of these
 * puts the highest top first.
 */
package com.evriro.juzhenmeiti.network.bean;

/**
 * 单个媒体数据
 */
public class HomeMediaData implements Comparable<HomeMediaData>{
  private String _id;
  /**
   * Boxed, so an entry without a creation time holds null, not 0.
   */
  private Long created;
  private PlaceBean place;//媒体信息
  private String order;
  private int top;//媒体显示顺序
  private boolean isVisibleDot; // 角标是否显示
  private ExtraMediaStatusBean extra;


  public HomeMediaData() {
  }

  /**
   * Sets every field at once; the no-argument constructor leaves them at null, 0 and false.
   */
  public HomeMediaData(String _id, Long created, PlaceBean place, String order, int top, boolean isVisibleDot, ExtraMediaStatusBean extra) {
    this._id = _id;
    this.created = created;
    this.place = place;
    this.order = order;
    this.top = top;
    this.isVisibleDot = isVisibleDot;
    this.extra = extra;
  }

  public ExtraMediaStatusBean getExtra() {
    return extra;
  }

  public void setExtra(ExtraMediaStatusBean extra) {
    this.extra = extra;
  }

  public String get_id() {
    return _id;
  }

  public Long getCreated() {
    return created;
  }

  public PlaceBean getPlace() {
    return place;
  }

  public boolean getIsVisibleDot() {
    return isVisibleDot;
  }

  public String getOrder() {
    return order;
  }

  public int getTop() {
    return top;
  }

  public void set_id(String _id) {
    this._id = _id;
  }

  public void setCreated(Long created) {
    this.created = created;
  }

  public void setPlace(PlaceBean place) {
    this.place = place;
  }

  public void setIsVisibleDot(boolean isVisibleDot) {
    this.isVisibleDot = isVisibleDot;
  }

  public void setOrder(String order) {
    this.order = order;
  }

  public void setTop(int top) {
    this.top = top;
  }

  @Override
  public int compareTo(HomeMediaData o) {
    try{
      if (o!=null){
        int result=o.getTop() - this.getTop();
        // On equal tops the arguments are swapped in the String comparison, giving reverse order:
        // an entry with order "b" sorts before one with order "a".
        if (result==0)
          return o.getOrder().compareTo(this.getOrder());
        else
          return result;
      }
    }
    catch(Exception e){}
    // Reached when o is null or when the comparison throws, for instance on a null order string,
    // which is caught above. In both cases the two entries count as equal.
    return 0;
  }
}
