/*
 * Drives SDK, ad, location, job, stream, font and widget classes bundled into the app under
 * Robolectric, one public call at a time, and checks what each call hands back or changes. Tests
 * share only the Robolectric application held in a field. The two static helpers fill and read
 * back the public fields of zzbn by reflection, so that the state transforms can be compared word
 * for word across twin states.
 */
package com.cylanex.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.os.RemoteException;
import android.view.MotionEvent;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.widget.CompoundButtonCompat;

import app.ads.ActiveViewSender;
import app.adapter.AdRequestHolder;
import app.adapter.StateAdapter;
import app.callbacks.DispatchRunnable;
import app.callbacks.PlayerInfoLoader;
import app.callbacks.RemoteCallRunnable;
import app.callbacks.StateTransform;
import app.callbacks.TouchForwarder;
import app.factory.FallbackFactory;
import app.factory.ViewFactory;
import app.jobs.AppJob;
import app.jobs.JobCreatorImpl;
import app.location.ActivityRecognitionClientBuilder;
import app.location.ActivityTransitionComparator;
import app.location.LocationServicesClientBuilder;
import app.util.ContextProviderFactory;
import app.util.LimitedInputStream;
import app.util.ReferenceSuppressionStrategy;

import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobConfig;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzbc;
import com.google.android.gms.ads.internal.zzbl;
import com.google.android.gms.ads.internal.zzbp;
import com.google.android.gms.internal.ads.m_2;
import com.google.android.gms.internal.ads.o9_2;
import com.google.android.gms.internal.ads.zzabh;
import com.google.android.gms.internal.ads.zzajh;
import com.google.android.gms.internal.ads.zzbn;
import com.google.android.gms.internal.ads.zzci;
import com.google.android.gms.internal.ads.zzjj;
import com.google.android.gms.internal.ads.zzos;
import com.google.android.gms.internal.ads.zzp;
import com.google.android.gms.internal.ads.zzuu;
import com.google.android.gms.internal.ads.zzvw;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.signin.SignInOptions;

import font.platform.AsyncTypefaceLoad;
import font.platform.DefaultFontFamily;
import font.platform.FontListFontFamily;
import font.platform.FontResolverContext;
import font.platform.PlatformAdapter;
import font.platform.TypefaceFontFamily;
import font.platform.TypefaceRequest;
import font.platform.TypefaceResolver;
import font.platform.TypefaceResult;
import initializers.ContextInitializer;
import json.reflect.TypeToken;
import kotlinx.coroutines.internal.UndeliveredElementException;
import material.widget.MaterialRadioButton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The SDK pieces bundled into the app, each run through its public call on its stand-in input. */
@RunWith(RobolectricTestRunner.class)
public class BundledPartsTest {
    /**
     * Robolectric's application, used as the Context for the initializers, client builders, job
     * creator, push client lookup and the radio button's theme wrapper.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Gives each public field, in getFields order, the next value of seed*1103515245+12345,
     * feeding each result back in as the seed, so two calls with the same seed build equal states.
     * Int arithmetic wraps: from seed 7 the first field gets 7724619060, which wraps to
     * -865315532.
     */
    private static zzbn seeded(int seed) throws IllegalAccessException {
        zzbn state = new zzbn();
        for (Field field : zzbn.class.getFields()) {
            field.setInt(state, seed = seed * 1103515245 + 12345);
        }
        return state;
    }

    /**
     * Copies the public fields into an array in the same getFields order that seeded uses. A
     * snapshot taken before a call can then be compared with one taken after it, or with a twin
     * state's, through assertArrayEquals.
     */
    private static int[] words(zzbn state) throws IllegalAccessException {
        Field[] fields = zzbn.class.getFields();
        int[] words = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            words[i] = fields[i].getInt(state);
        }
        return words;
    }

    /**
     * For each of the three constructors, g is called with null arrays on one state and with empty
     * arrays on a twin seeded equally. Both states must change and end up identical, so g treats
     * null and empty arrays alike.
     */
    @Test
    public void stateTransformsMixTheSharedStateInPlaceAndAlwaysTheSameWay() throws Exception {
        for (java.util.function.Function<zzbn, o9_2> transform : Arrays.<java.util.function.Function<zzbn, o9_2>>asList(
                StateTransform::new, StateAdapter::new, ActiveViewSender::new)) {
            zzbn first = seeded(7);
            zzbn second = seeded(7);
            // The snapshot must be taken before g runs, because g changes first in place and words
            // reads the live fields.
            int[] before = words(first);
            transform.apply(first).g(null, null);
            transform.apply(second).g(new byte[0], new byte[0]);
            assertFalse(Arrays.equals(before, words(first)));
            assertArrayEquals(words(first), words(second));
            // Finds H's position among the public fields and requires H to keep the value seeded
            // into it, even though the other words change.
            assertEquals(first.H, before[Arrays.asList(zzbn.class.getFields()).indexOf(zzbn.class.getField("H"))]);
        }
    }

    /**
     * The reader turns the stream into a UTF-8 string, so apply on a zzp built from the bytes of
     * "body" must reach that reader and return its string unchanged.
     */
    @Test
    public void stateAdapterReadsAResponseBodyThroughItsReader() {
        StateAdapter adapter = new StateAdapter(new m_2() {
            @Override
            public Object a(java.io.InputStream in) {
                try {
                    return new String(in.readAllBytes(), "UTF-8");
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
        });
        assertEquals("body", adapter.apply(new zzp("body".getBytes())));
    }

    /**
     * DispatchRunnable is tried in three forms, picked by its constructor: a zzbl with 0 and a
     * weak reference to the ad, a zzabh with 1 and a response, and an AdRequestHolder with an
     * adapter. Every form records its effects in the shared calls list.
     */
    @Test
    public void dispatchRefreshesAVisibleAdRequeuesAnInvisibleOneHandsOnAndReleases() {
        List<String> calls = new ArrayList<>();
        zzjj request = new zzjj();
        boolean[] visible = {true};
        zza ad = new zza() {
            @Override
            public boolean V5(zzjj r) {
                return visible[0];
            }

            @Override
            public boolean X4(zzjj r) {
                calls.add(r == request ? "load" : "other");
                return true;
            }
        };
        zzbl refresher = new zzbl();
        refresher.c = request;
        refresher.d = true;
        // The ad reports visible, so X4 must get the stored request exactly once and refresher.d
        // must be cleared.
        new DispatchRunnable(refresher, 0, new WeakReference<>(ad)).run();
        assertEquals(Arrays.asList("load"), calls);
        assertFalse(refresher.d);
        // With the ad invisible, X4 is not called again, and ad.m must instead hold the same
        // request with a delay of 60000.
        visible[0] = false;
        new DispatchRunnable(refresher, 0, new WeakReference<>(ad)).run();
        assertEquals(1, calls.size());
        assertSame(request, ad.m.c);
        assertEquals(60000L, ad.m.delay);
        // A cleared weak reference must be tolerated: run has to return without throwing.
        new DispatchRunnable(refresher, 0, new WeakReference<zza>(null)).run();

        zzabh loader = new zzabh();
        zzajh response = new zzajh();
        // With 1, the response must reach loader.l while the running thread holds the lock on
        // loader.n; the lambda records whether both hold.
        loader.l = r -> calls.add(r == response && Thread.holdsLock(loader.n) ? "handed under lock" : "bad");
        new DispatchRunnable(loader, 1, response).run();
        assertEquals("handed under lock", calls.get(1));

        zzvw owner = new zzvw();
        // The holder form must call owner.f with the adapter before the adapter's own method,
        // which puts "released" then "destroyed" at indexes 2 and 3 of calls.
        zzuu adapter = () -> calls.add("destroyed");
        owner.f = a -> calls.add(a == adapter ? "released" : "bad");
        new DispatchRunnable(new AdRequestHolder(owner), adapter).run();
        assertEquals(Arrays.asList("released", "destroyed"), calls.subList(2, 4));
    }

    /**
     * ActiveViewSender must hand the listener its own JSON object, checked by identity, under the
     * name AFMA_updateActiveView.
     */
    @Test
    public void activeViewSenderSendsItsViewStateAndTheAppInfoAndFactoriesPickTheirInitializers() throws Exception {
        JSONObject state = new JSONObject().put("visible", true);
        Object[] event = new Object[2];
        new ActiveViewSender(state).a((com.google.android.gms.internal.ads.zzwb) (name, data) -> {
            event[0] = name;
            event[1] = data;
        });
        assertEquals("AFMA_updateActiveView", event[0]);
        assertSame(state, event[1]);

        // The push client's sent count is read first, so the check counts only the one message
        // that ViewFactory(0)'s initializer adds, and that message must mention the package name.
        push.PushClient client = push.PushClient.getInstance(app);
        int sent = client.sent.size();
        new ViewFactory(0).createInitializer(app).initialize(null);
        assertEquals(sent + 1, client.sent.size());
        assertTrue(client.sent.get(sent).toString().contains(app.getPackageName()));
        // ViewFactory(1) and the other two factories each return a distinct initializer type,
        // checked with instanceof only.
        assertTrue(new ViewFactory(1).createInitializer(app) instanceof ContextInitializer);
        assertTrue(new ContextProviderFactory().createInitializer(app) instanceof com.google.android.gms.internal.ads.e2_2);
        assertTrue(new FallbackFactory().createInitializer(app) instanceof fallback.FallbackInitializer);
    }

    /**
     * PlayerInfoLoader must build a zzci whose info carries host.i.i as the ad unit. Once host.l
     * is null, call must throw IllegalArgumentException instead.
     */
    @Test
    public void adHostCallbacksForwardTouchesLoadSignalsAndCallAssets() throws Exception {
        zzbp host = new zzbp();
        host.l = app;
        host.i.i = "unit-1";
        zzci signals = (zzci) new PlayerInfoLoader(host).call();
        assertEquals("unit-1", signals.info.adUnit);
        host.l = null;
        assertThrows(IllegalArgumentException.class, () -> new PlayerInfoLoader(host).call());

        // TouchForwarder must leave the touch unconsumed, returning false, yet count it once in
        // the signals set on host.p.
        host.p = signals;
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        assertFalse(new TouchForwarder(host).onTouch(null, touch));
        assertEquals(1, signals.b.touches);

        zzbc owner = new zzbc();
        zzajh asset = new zzajh();
        asset.C = new zzos();
        List<Object> shown = new ArrayList<>();
        // RemoteCallRunnable looks the name up in owner.n.D and passes it the asset's C. The
        // RemoteException thrown by the "broken" entry must not escape run, and only the "logo"
        // entry records the content.
        owner.n.D.put("logo", shown::add);
        owner.n.D.put("broken", content -> {
            throw new RemoteException("gone");
        });
        new RemoteCallRunnable(owner, "logo", asset).run();
        new RemoteCallRunnable(owner, "broken", asset).run();
        assertEquals(Arrays.asList(asset.C), shown);
    }

    @Test
    public void locationBuildersMakeTheirClientsAndTransitionsSortByTypeThenTransition() {
        // Both builders are given the main looper and null for everything else. Each client is
        // told apart by its name, and the recognition client's settings must carry the app's
        // package and SignInOptions.i.
        zzaz location = (zzaz) new LocationServicesClientBuilder().a(app, Looper.getMainLooper(), null, null, null, null);
        assertEquals("locationServices", location.name);
        zzaz recognition = (zzaz) new ActivityRecognitionClientBuilder().a(app, Looper.getMainLooper(), null, null, null, null);
        assertEquals("activity_recognition", recognition.name);
        assertEquals(app.getPackageName(), recognition.settings.realClientPackageName);
        assertSame(SignInOptions.i, recognition.settings.signInOptions);

        // The comparator orders by the first constructor value, then the second: (3,1), (1,1),
        // (3,0) sort to 1/1, 3/0, 3/1.
        List<ActivityTransition> transitions = new ArrayList<>(Arrays.asList(
                new ActivityTransition(3, 1), new ActivityTransition(1, 1), new ActivityTransition(3, 0)));
        transitions.sort(new ActivityTransitionComparator());
        assertEquals(Arrays.asList("1/1", "3/0", "3/1"), Arrays.asList(transitions.stream().map(t -> t.i + "/" + t.j).toArray()));
    }

    /**
     * Constructing JobCreatorImpl must leave the GCM job API disabled. Each call to create returns
     * a new AppJob carrying the given tag, even for a repeated tag.
     */
    @Test
    public void jobCreatorRegistersWithGcmOffAndMakesAJobPerTag() {
        JobCreatorImpl creator = new JobCreatorImpl(app);
        assertFalse(JobConfig.isApiEnabled(JobApi.GCM));
        AppJob job = creator.create("sync");
        assertEquals("sync", job.tag);
        assertNotSame(job, creator.create("sync"));
    }

    /**
     * The source holds 1048586 bytes, but skip stops at 1048576, a mebibyte. After that, both read
     * forms report -1, end of stream, although ten bytes remain underneath.
     */
    @Test
    public void limitedStreamStopsAtOneMebibyte() throws IOException {
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(new byte[1048576 + 10]));
        assertEquals(1048576, in.skip(2000000));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(new byte[4], 0, 4));
    }

    /**
     * Suppressed throwables are stored per outer exception: two on first and one on second give
     * two map entries, with first's list holding a then b in call order. Suppressing an exception
     * into itself must throw IllegalArgumentException.
     */
    @Test
    public void suppressedThrowablesAreKeptPerLiveExceptionAndSelfSuppressionRefused() {
        ReferenceSuppressionStrategy strategy = new ReferenceSuppressionStrategy();
        Exception first = new Exception("first");
        Exception second = new Exception("second");
        Exception a = new Exception("a");
        Exception b = new Exception("b");
        strategy.suppress(first, a);
        strategy.suppress(first, b);
        strategy.suppress(second, b);
        Map<?, List<Throwable>> kept = strategy.storage.suppressedExceptions;
        assertEquals(2, kept.size());
        assertTrue(kept.values().contains(Arrays.asList(a, b)));
        assertThrows(IllegalArgumentException.class, () -> strategy.suppress(first, first));
    }

    /**
     * Given null, callOnUndeliveredElement wraps the handler's exception as the cause of a new
     * UndeliveredElementException. Given an existing one, it adds the new failure to it as
     * suppressed and returns that same object. fontStyleName maps 0 to Normal, 1 to Italic and 2
     * to Invalid.
     */
    @Test
    public void undeliveredElementFailuresAreWrappedOrAddedAsSuppressed() {
        RuntimeException failure = new RuntimeException("handler");
        UndeliveredElementException wrapped = FallbackFactory.callOnUndeliveredElement(e -> {
            throw failure;
        }, "x", null);
        assertSame(failure, wrapped.getCause());
        RuntimeException later = new RuntimeException("later");
        assertSame(wrapped, FallbackFactory.callOnUndeliveredElement(e -> {
            throw later;
        }, "y", wrapped));
        assertSame(later, wrapped.getSuppressed()[0]);
        assertEquals(Arrays.asList("Normal", "Italic", "Invalid"),
                Arrays.asList(FallbackFactory.fontStyleName(0), FallbackFactory.fontStyleName(1), FallbackFactory.fontStyleName(2)));
    }

    /**
     * The anonymous subclass captures List<String>, so typeRaw is the raw List. A token rebuilt
     * from token.type is equal to it, while one for List<Integer> is not.
     */
    @Test
    public void typeTokenCapturesTheGenericType() {
        TypeToken<List<String>> token = new TypeToken<List<String>>() {
        };
        assertSame(List.class, token.typeRaw);
        assertEquals("java.util.List<java.lang.String>", token.toString());
        assertEquals(token, new TypeToken<List<String>>(token.type));
        assertNotEquals(token, new TypeToken<List<Integer>>() {
        });
    }

    /**
     * With material theme colors on, the tint list must give enabled checked and enabled unchecked
     * different colours, and enabled unchecked and disabled checked different ones too. Turning
     * the colors off must clear the tint list to null.
     */
    @Test
    public void radioButtonTintsByItsCheckedAndEnabledStates() {
        MaterialRadioButton button = new MaterialRadioButton(new ContextThemeWrapper(app, R.style.AppTheme), null);
        button.setUseMaterialThemeColors(true);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        int checked = tint.getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        int unchecked = tint.getColorForState(new int[] {android.R.attr.state_enabled}, 0);
        int disabled = tint.getColorForState(new int[] {android.R.attr.state_checked}, 0);
        assertNotEquals(checked, unchecked);
        assertNotEquals(unchecked, disabled);
        button.setUseMaterialThemeColors(false);
        assertEquals(null, CompoundButtonCompat.getButtonTintList(button));
    }

    /**
     * The default family resolves to a non-null, cacheable typeface, and a TypefaceFontFamily
     * resolves to the very typeface it wraps. A FontListFontFamily makes invoke throw
     * NullPointerException. Every call passes invoke a lambda that returns null.
     */
    @Test
    public void typefaceLoadResolvesTheDefaultFamilyAndAGivenTypefaceAndRefusesAFontList() {
        FontResolverContext resolver = new FontResolverContext(new PlatformAdapter(new TypefaceResolver()));
        TypefaceResult.Resolved resolved = (TypefaceResult.Resolved) new AsyncTypefaceLoad(resolver,
                new TypefaceRequest(DefaultFontFamily.INSTANCE, null, 1)).invoke(x -> null);
        assertNotNull(resolved.getValue());
        assertTrue(resolved.getCacheable());
        android.graphics.Typeface given = android.graphics.Typeface.create("serif", android.graphics.Typeface.BOLD);
        assertSame(given, ((TypefaceResult.Resolved) new AsyncTypefaceLoad(resolver,
                new TypefaceRequest(new TypefaceFontFamily(given), null, null)).invoke(x -> null)).getValue());
        assertThrows(NullPointerException.class, () -> new AsyncTypefaceLoad(resolver,
                new TypefaceRequest(new FontListFontFamily(), null, null)).invoke(x -> null));
    }
}
