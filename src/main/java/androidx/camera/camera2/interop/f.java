package androidx.camera.camera2.interop;

import androidx.core.widget.NestedScrollView;

import com.PellaTor.databinding.ActivityOblaLixHomeActivityBinding;
import com.pellator.Pluang.utils.UtilityKt;
import com.pellator.data.socket.SocketManager;

/**
 * One object for several callbacks: a scroll listener and the socket's receive listener (the
 * portfolio refresh, d 6, and the social login mapper, d 9, join it with their callers). d picks
 * the branch; e and i are what that branch works on and are cast to the types it expects, so a
 * mismatched pair fails with ClassCastException.
 */
public final class f implements NestedScrollView.OnScrollChangeListener,
        SocketManager.OnSocketReceiveDataListener {
    public final int d;
    public final Object e;
    public final Object i;

    /**
     * d 5: e the OblaLix home binding. d 6: e the portfolio overview fragment, i its binding. d 8:
     * e the repository and i the emitter that socket messages go to (read by SocketDataListener).
     * d 9: e the onboarding repository, i the social login provider.
     */
    public f(int d, Object e, Object i) {
        this.d = d;
        this.e = e;
        this.i = i;
    }

    /**
     * OblaLix home: scrolling down shows the compact header in place of the back arrow, and the
     * top of the page brings the arrow back.
     */
    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ActivityOblaLixHomeActivityBinding binding = (ActivityOblaLixHomeActivityBinding) e;
        if (scrollY > oldScrollY) {
            UtilityKt.showView(binding.header.getRoot());
            UtilityKt.hideView(binding.ivBackArrow);
        }
        if (scrollY == 0) {
            UtilityKt.hideView(binding.header.getRoot());
            UtilityKt.showView(binding.ivBackArrow);
        }
    }
}
