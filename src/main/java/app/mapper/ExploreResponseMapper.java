/*
 * Unwraps network responses for an RxJava map step. apply casts its input to BaseResponseNw and
 * returns getData(); the constructor's kind only picks the generic type named in the cast.
 * Generics are erased, so every case does the same thing at run time. The only checked cast is to
 * BaseResponseNw, which throws ClassCastException for any other input. The payload type is checked
 * only where the caller uses the result.
 */
package app.mapper;

import com.pellator.domain.model.BaseResponseNw;
import com.pellator.domain.model.BooleanDataResponse;
import com.pellator.domain.model.StringDataResponse;
import com.pellator.domain.model.assets.crypto.weldaFen.CryptoChooseWalletResponse;
import com.pellator.domain.model.explore.AllAssetSearchResponse;
import com.pellator.domain.model.explore.ExploreAssetWiseResponse;
import com.pellator.domain.model.explore.ExploreBucketCategoryResponse;
import com.pellator.domain.model.explore.ExploreDiscoverResponse;
import com.pellator.domain.model.explore.ExplorePocketResponse;
import com.pellator.domain.model.explore.SearchHistoryResponse;
import com.pellator.domain.model.synoRio.feed.MasterExploreTopMoversResponse;

import io.reactivex.functions.Function;

/**
 * Unwraps a BaseResponseNw to its data payload for the explore calls (and two crypto ones); kind
 * names the payload type each caller expects
 */
public final class ExploreResponseMapper implements Function {
    /**
     * Cases cover 0 to 9; any other value reaches the default branch
     */
    public final int kind;

    /**
     * kind is fixed per instance, so each mapper serves one call's payload type.
     */
    public ExploreResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            // A null data field is passed on as null, with no check here.
            case 0: return ((BaseResponseNw<BooleanDataResponse>) input).getData();
            case 1: return ((BaseResponseNw<CryptoChooseWalletResponse>) input).getData();
            case 2: return ((BaseResponseNw<MasterExploreTopMoversResponse>) input).getData();
            case 3: return ((BaseResponseNw<ExploreBucketCategoryResponse>) input).getData();
            case 4: return ((BaseResponseNw<ExploreDiscoverResponse>) input).getData();
            // Kinds 5 and 6 name the same payload type, so they map identically.
            case 5: return ((BaseResponseNw<StringDataResponse>) input).getData();
            case 6: return ((BaseResponseNw<StringDataResponse>) input).getData();
            case 7: return ((BaseResponseNw<SearchHistoryResponse>) input).getData();
            case 8: return ((BaseResponseNw<ExploreAssetWiseResponse>) input).getData();
            case 9: return ((BaseResponseNw<ExplorePocketResponse>) input).getData();
            // Kind 10, the asset search
            default: return ((BaseResponseNw<AllAssetSearchResponse>) input).getData();
        }
    }
}
