/*
 * Holds a display flag and five strings (activity, pid, url and two image references) with value
 * semantics. equals compares all six fields and rejects subclasses through getClass, and hashCode
 * mixes the same six fields in the same order, so equal beans hash alike.
 */
package com.renbezo.bean;

public class AdBean {
    private boolean isShow;

    private String activity;
    private String pid;
    private String url;
    private String imageBg;
    private String imageBtn;

    public boolean isShow() {
        return isShow;
    }

    /**
     * Accessors follow the JavaBeans boolean convention, so the property is named show and is read
     * with isShow() and written with setShow().
     */
    public void setShow(boolean show) {
        isShow = show;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageBg() {
        return imageBg;
    }

    public void setImageBg(String imageBg) {
        this.imageBg = imageBg;
    }

    public String getImageBtn() {
        return imageBtn;
    }

    public void setImageBtn(String imageBtn) {
        this.imageBtn = imageBtn;
    }

    @Override
    public String toString() {
        return "AdBean{" +
                "isShow=" + isShow +
                ", activity='" + activity + '\'' +
                ", pid='" + pid + '\'' +
                ", url='" + url + '\'' +
                ", imageBg='" + imageBg + '\'' +
                ", imageBtn='" + imageBtn + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdBean adBean = (AdBean) o;

        if (isShow != adBean.isShow) return false;
        // activity, imageBg and imageBtn are compared without a null guard, so equals expects them
        // to be non-null on this instance, while pid and url may be null on either side.
        if (!activity.equals(adBean.activity)) return false;
        if (pid != null ? !pid.equals(adBean.pid) : adBean.pid != null) return false;
        if (url != null ? !url.equals(adBean.url) : adBean.url != null) return false;
        if (!imageBg.equals(adBean.imageBg)) return false;
        return imageBtn.equals(adBean.imageBtn);

    }

    @Override
    public int hashCode() {
        // Starts from 1 or 0 for the flag and folds in each field as 31*result + hash; for
        // example, isShow true and activity "a" give 31*1 + 97 = 128 before pid is added.
        int result = (isShow ? 1 : 0);
        result = 31 * result + activity.hashCode();
        result = 31 * result + (pid != null ? pid.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + imageBg.hashCode();
        result = 31 * result + imageBtn.hashCode();
        return result;
    }
}
