/*
 * Banner record with type, tags, an image pair (img and imgurl) and a nested Page that tells where
 * a tap leads. Unlike most records here, it has setters, so callers can build or adjust a banner
 * in code. Page carries both iid and item_id, plus cate and sorting, which have getters only.
 */
package com.renbezo.bean;

/**
 * One banner of a category page: the picture and the page it opens.
 */
public class BannerBean {
    private String type;
    private String tags;
    private String img;
    private String imgurl;
    /**
     * Null until set; getPage returns this same Page object, so edits made through it change this
     * banner.
     */
    private Page page;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
    }

    /**
     * The page a banner opens: a web url, or a goods list by iid.
     */
    public static class Page {
        private String id;
        private String title;
        private String url;
        /**
         * iid and item_id are separate fields with separate accessors, so setting one does not
         * fill the other.
         */
        private String iid;
        private String item_id;
        /**
         * cate and sorting have no setters, so code that builds a Page by hand cannot fill them.
         */
        private String cate;
        private String sorting;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIid() {
            return iid;
        }

        public void setIid(String iid) {
            this.iid = iid;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getCate() {
            return cate;
        }

        public String getSorting() {
            return sorting;
        }
    }
}
