/*
 * Holds seven values, six Strings and one int count, each behind a getter and setter with no
 * validation.
 */
package com.renbezo.bean;

public class ACommunityClass {

    private String create_time;
    private String title;
    private String pic;
    /**
     * As a primitive int, share_num reads 0 when never set, the same as a real count of zero.
     */
    private int share_num;//分享人数
    private String review;
    private String avatar;
    private String name;

    public String getCreate_time() {
        // The field is declared String, so the instanceof test only maps null to null and the
        // getter returns the field unchanged; the same applies to every String getter here.
        return create_time instanceof String?(String) create_time:null;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTitle() {
        return title instanceof String?(String) title:null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic instanceof String?(String) pic:null;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public String getReview() {
        return review instanceof String?(String) review:null;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getAvatar() {
        return avatar instanceof String?(String) avatar:null;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name instanceof String?(String) name:null;
    }

    public void setName(String name) {
        this.name = name;
    }
}
