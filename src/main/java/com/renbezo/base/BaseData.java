/*
 * Gson sets pointsBean from its key; it is null when the reply omits it.
 */
package com.renbezo.base;

import com.renbezo.bean.PointsBean;

/**
 * Payload of the show-off post upload: the user's points after the upload under "pointsBean".
 */
public class BaseData {
    private PointsBean pointsBean;

    public PointsBean getPointsBean() {
        return pointsBean;
    }
}
