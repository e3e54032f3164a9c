package app.repository;

import kotlin.coroutines.Continuation;

/**
 * Both calls suspend; redeemReward takes a string and an integer id.
 */
public interface RewardRedemptionService {
    Object fetchDeliveryAddresses(Continuation continuation);

    Object redeemReward(String value, int id, Continuation continuation);
}
