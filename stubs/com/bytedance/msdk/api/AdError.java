/* Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk): no ad network is reached. */
package com.bytedance.msdk.api;

public class AdError {
    public String message;
}
