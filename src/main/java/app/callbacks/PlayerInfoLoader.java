/*
 * When called, reads the string at host.i.i, passes it with host.l and false to zzch.p, and
 * returns the result wrapped in a new zzci.
 */
package app.callbacks;

import com.google.android.gms.ads.internal.zzbp;
import com.google.android.gms.internal.ads.zzch;
import com.google.android.gms.internal.ads.zzci;

import java.util.concurrent.Callable;

public final class PlayerInfoLoader implements Callable {
   public final zzbp host;

   public PlayerInfoLoader(zzbp host) {
      this.host = host;
   }

   @Override
   public final Object call() throws Exception {
      zzbp owner = this.host;
      String value = owner.i.i;
      zzch info = zzch.p(owner.l, value, false);
      return new zzci(info);
   }
}
