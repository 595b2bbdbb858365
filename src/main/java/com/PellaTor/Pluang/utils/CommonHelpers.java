package com.pellator.Pluang.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.pellator.Pluang.ui.portfolio.Utills.UIState;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.mapper.CryptoResponseMapper;
import app.mapper.ExploreResponseMapper;
import app.mapper.MiscResponseMapper;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Short helpers shared by many callers. Arguments are raw, so a LiveData or map of any type
 * argument can be passed; a wrong pairing fails when the value is read. Where a value and its name
 * are passed together, a null value throws NullPointerException with that name.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CommonHelpers {

    private CommonHelpers() {
    }

    /** Sets Loading on a LiveData of the portfolio UIState. Main thread only. */
    public static void setLoading(MutableLiveData liveData) {
        liveData.setValue(new UIState.Loading());
    }

    /** Sets Error(e) on a LiveData of the portfolio UIState. Main thread only. */
    public static void setError(Throwable e, MutableLiveData liveData) {
        liveData.setValue(new UIState.Error(e));
    }

    /** Posts Error(e) to a LiveData of the portfolio UIState, from any thread. */
    public static void postError(Throwable e, MutableLiveData liveData) {
        liveData.postValue(new UIState.Error(e));
    }

    /** Sets Loading on a LiveData of the domain UIState. Main thread only. */
    public static void setDomainLoading(MutableLiveData liveData) {
        liveData.setValue(new com.pellator.domain.base.uiStates.UIState.Loading());
    }

    public static void logException(ErrorLogger.Companion companion, Throwable e) {
        companion.getInstance().logException(e);
    }

    /** Stops the shimmer, then hides viewToHide. */
    public static void stopShimmerAndHide(ShimmerFrameLayout shimmer, Object value, String name, View viewToHide) {
        Objects.requireNonNull(value, name);
        shimmer.stopShimmer();
        viewToHide.setVisibility(View.GONE);
    }

    /** The text of the view with whitespace trimmed at both ends. */
    public static String trimmedText(TextView textView) {
        return String.valueOf(textView.getText()).trim();
    }

    public static String requireString(Context context, int resId, String name) {
        String text = context.getResources().getString(resId);
        Objects.requireNonNull(text, name);
        return text;
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** Puts mapKey/mapValue into map and returns a Bundle holding bundleKey/bundleValue. */
    public static Bundle putAndBundleOf(String value, String name, Map map, String mapKey, Object mapValue,
                                        String bundleKey, String bundleValue) {
        Objects.requireNonNull(value, name);
        map.put(mapKey, mapValue);
        Bundle bundle = new Bundle();
        bundle.putString(bundleKey, bundleValue);
        return bundle;
    }

    /** A new empty map for event properties; callers fill in the key they checked. */
    public static HashMap newEventProperties(String value, String name) {
        Objects.requireNonNull(value, name);
        return new HashMap();
    }

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /** Puts value under key as a request body of the given media type. */
    public static void putRequestBody(MediaType.Companion mediaTypes, String mediaType, String value, Map parts, String key) {
        parts.put(key, RequestBody.Companion.create(value, mediaTypes.parse(mediaType)));
    }

    /** Maps each response through MiscResponseMapper of the given kind. */
    public static SingleMap mapMisc(int kind, Single single) {
        return new SingleMap(single, new MiscResponseMapper(kind));
    }

    /** Maps each response through CryptoResponseMapper of the given kind. */
    public static SingleMap mapCrypto(int kind, Single single) {
        return new SingleMap(single, new CryptoResponseMapper(kind));
    }

    /** Maps each response through ExploreResponseMapper of the given kind. */
    public static SingleMap mapExplore(int kind, Single single) {
        return new SingleMap(single, new ExploreResponseMapper(kind));
    }
}
