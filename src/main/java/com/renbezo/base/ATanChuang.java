/*
 * Data holder Gson fills from a pop-up or banner reply. Each field takes the JSON key of its own
 * name, so renaming a field leaves it null, and a key missing from the reply leaves its field null
 * too. The nested MapATanChuang is filled the same way from the "map" object, and
 * JsonDataList2Response.Banber reuses it for banner targets. The getters and setters only pass
 * values through, with no checks.
 */
package com.renbezo.base;

/**
 * A pop-up or banner that leads somewhere: its picture (img, imgurl), title, the jump "type",
 * the "tags" version number that decides whether the pop-up is shown again, and the jump target
 * under "map". Tiaozhuan.showDialog opens it.
 */
public class ATanChuang {
    private String type;
    /**
     * tags is text, not a number, so comparing versions means comparing or parsing strings.
     */
    private String tags;
    private String img;
    private String imgurl;
    private String title;
    private MapATanChuang map;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MapATanChuang getMap() {
        return map;
    }

    public void setMap(MapATanChuang map) {
        this.map = map;
    }

    /**
     * Jump target: a page "url", a category "id", a goods "iid" or a Taobao "item_id", whichever
     * the type needs.
     */
    public static class MapATanChuang {
        /**
         * All four target fields are text, ids included; those the reply omits stay null.
         */
        private String id;
        private String iid;
        private String url;
        private String item_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIid() {
            return iid;
        }

        public void setIid(String iid) {
            this.iid = iid;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }
    }
}
