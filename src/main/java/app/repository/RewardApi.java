package app.repository;

import app.points.RedeemTab;

import kotlin.coroutines.Continuation;

/**
 * Every member suspends; each result comes back through the continuation or the return value.
 */
public interface RewardApi {
    Object cancelReward(int id, Continuation continuation);

    Object getRewardDashboard_IoAF18A(Continuation continuation);

    Object getRewardDetails(int id, Continuation continuation);

    Object getRewardHistory(int id, Continuation continuation);

    Object markRewardAsUsed_gIAlu_s(int id, Continuation continuation);

    Object specifyDeliveryAddress_gIAlu_s(int id, Continuation continuation);

    Object submitReward(RedeemTab redeemTab, int id, Continuation continuation);
}
