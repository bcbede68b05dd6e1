/*
 * Holds one goods record in serializable fields, nearly all declared Object and read through
 * String getters that return null whenever the stored value is not a String. Image links sit one
 * level down, in the inner class StringSmail, which wraps a List<String>. StringSmail is a
 * non-static inner class, so each instance is tied to an enclosing AGoodsInfo and must be created
 * from one, e.g. info.new StringSmail(), before setSmall_images can store it. No getter or setter
 * touches any other field, so calls may come in any order.
 */
package com.renbezo.bean;

import java.io.Serializable;
import java.util.List;

public class AGoodsInfo implements Serializable {

    private Object content;

    private Object reserve_price;

    private Object provcity;

    private Object cat_leaf_name;

    private Object item_url;

    private Object cat_name;

    private Object material_lib_type;

    private Object nick;

    private Object num_iid;

    private Object pict_url;

    private Object user_type;

    private Object zk_final_price;

    /**
     * Typed StringSmail, so the instanceof check in getSmall_images only separates null from a set
     * value.
     */
    private StringSmail small_images;

    private Object title;

    private Object seller_id;

    /**
     * volume is the only field typed String here, so its getter's check can only fail on null.
     */
    private String volume;

    public String getContent() {
        // A content value that is not a String, e.g. a Double 12.5 written by reflection, yields
        // null, not the text "12.5".
        if (content instanceof String) {
            return (String) content;
        } else {
            return null;
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCat_leaf_name() {
        if (cat_leaf_name instanceof String) {
            return (String) cat_leaf_name;
        } else {
            return null;
        }
    }

    public void setCat_leaf_name(String cat_leaf_name) {
        this.cat_leaf_name = cat_leaf_name;
    }

    public String getCat_name() {
        if (cat_name instanceof String) {
            return (String) cat_name;
        } else {
            return null;
        }
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getItem_url() {
        if (item_url instanceof String) {
            return (String) item_url;
        } else {
            return null;
        }
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getMaterial_lib_type() {
        if (material_lib_type instanceof String) {
            return (String) material_lib_type;
        } else {
            return null;
        }
    }

    public void setMaterial_lib_type(String material_lib_type) {
        this.material_lib_type = material_lib_type;
    }

    public String getNick() {
        if (nick instanceof String) {
            return (String) nick;
        } else {
            return null;
        }
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNum_iid() {
        if (num_iid instanceof String) {
            return (String) num_iid;
        } else {
            return null;
        }
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getPict_url() {
        if (pict_url instanceof String) {
            return (String) pict_url;
        } else {
            return null;
        }
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getProvcity() {
        if (provcity instanceof String) {
            return (String) provcity;
        } else {
            return null;
        }
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    /**
     * Prices come back as text exactly as stored; nothing here parses or rounds them, so callers
     * that need numbers must convert them and handle null themselves.
     */
    public String getReserve_price() {
        if (reserve_price instanceof String) {
            return (String) reserve_price;
        } else {
            return null;
        }
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public String getSeller_id() {
        if (seller_id instanceof String) {
            return (String) seller_id;
        } else {
            return null;
        }
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }


    public StringSmail getSmall_images() {
        if (small_images instanceof StringSmail) {
            return (StringSmail) small_images;
        } else {
            return null;
        }
    }

    public void setSmall_images(StringSmail small_images) {
        this.small_images = small_images;
    }

    public String getTitle() {
        if (title instanceof String) {
            return (String) title;
        } else {
            return null;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_type() {
        if (user_type instanceof String) {
            return (String) user_type;
        } else {
            return null;
        }
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getVolume() {
        if (volume instanceof String) {
            return (String) volume;
        } else {
            return null;
        }
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getZk_final_price() {
        if (zk_final_price instanceof String) {
            return (String) zk_final_price;
        } else {
            return null;
        }
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }


    /**
     * Being a non-static inner class, a serialized StringSmail also carries its hidden reference
     * to the enclosing AGoodsInfo, so writing one writes the whole outer record too.
     */
    public class StringSmail implements Serializable {
        private List<String> string;

        public List<String> getString() {
            // The field is already a List, so this test only guards against null; the stored list
            // itself is returned, and changes made through it show up in this object.
            if (string instanceof List) {
                return (List<String>) string;
            } else {
                return null;
            }
        }

        public void setString(List<String> string) {
            this.string = string;
        }
    }
}
