/* Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk): no ad network is reached. */
package com.bytedance.msdk.api.v2;

public class GMAdConstant {
    public enum ADULT_STATE {
        AGE_ADULT
    }
}
