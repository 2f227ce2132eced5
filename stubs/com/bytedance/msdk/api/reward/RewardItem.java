/* Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk): no ad network is reached. */
package com.bytedance.msdk.api.reward;

import java.util.Map;

public interface RewardItem {
    Map<String, Object> getCustomData();

    void rewardVerify();
}
