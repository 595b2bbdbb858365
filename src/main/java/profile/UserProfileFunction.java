package profile;

import com.pellator.domain.model.userProfile.EncryptedTokenVal;
import com.pellator.domain.model.userProfile.User;
import com.pellator.domain.model.userProfile.UserAndEncryptionKey;

import io.reactivex.functions.BiFunction;

/**
 * Combines the results of two profile requests zipped together; the mode picks the pair.
 */
public final class UserProfileFunction implements BiFunction {
    public final int mode;

    public UserProfileFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (mode) {
            case 3:
                // The user's profile and the encryption key fetched with it at start.
                return new UserAndEncryptionKey((User) first, (EncryptedTokenVal) second);
            default:
                throw new IllegalArgumentException("No profile combination for mode " + mode);
        }
    }
}
