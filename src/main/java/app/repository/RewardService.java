package app.repository;

import kotlin.coroutines.Continuation;

/**
 * Both calls suspend; results arrive through the continuation.
 */
public interface RewardService {
    Object fetchRewardById(int id, Continuation continuation);

    Object fetchRewards(Continuation continuation);
}
