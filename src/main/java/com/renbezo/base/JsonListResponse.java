/*
 * Both fields are filled by Gson. endpage is text, for example "3" when page 3 is the last, and it
 * is null if the reply omits it.
 */
package com.renbezo.base;

import java.util.List;

/**
 * One page of a list: the items under "lists" and the number of the last page, as text, under "endpage".
 */
public class JsonListResponse<T> {
    private String endpage;
    private List<T> lists;

    public String getEndpage() {
        return endpage;
    }

    public List<T> getLists() {
        return lists;
    }
}
