/*
 * Sends every touch on the view to host.p.b.e whenever p is set, and returns false so the touch is
 * never consumed.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.internal.zzbp;
import com.google.android.gms.internal.ads.zzci;

public final class TouchForwarder implements View.OnTouchListener {
   public final zzbp host;

   public TouchForwarder(zzbp host) {
      this.host = host;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      zzci signals = this.host.p;
      if (signals != null) {
         signals.b.e(event);
      }
      return false;
   }
}
