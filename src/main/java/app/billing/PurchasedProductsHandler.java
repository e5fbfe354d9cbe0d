/*
 * Reports purchased products for MainActivity. Each PurchaseEntity becomes a two-entry map, and
 * Gson turns the list of maps into a JSON string. That string is sent with a type, a package name
 * and the user's token by launching RequestConsumePurchasesCoroutine in the order view model's
 * scope.
 */
package app.billing;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cylanex.store.MainActivity;
import com.cylanex.store.ui.order.OrderViewModel;

import order.coroutines.RequestConsumePurchasesCoroutine;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import purchase.PurchaseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PurchasedProductsHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    @Override
    public final Object invoke(Object o) {
        List<PurchaseEntity> purchasedProducts = (List) o;
        // An empty list still sends a request, with purchaseList set to the string "[]".
        Intrinsics.checkNotNullParameter(purchasedProducts, "purchasedProducts");
        Iterable purchases = (Iterable) purchasedProducts;

        // Each purchase becomes a map of its product id and purchase token
        ArrayList purchaseList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(purchases, 10));

        for (Iterator iterator = purchases.iterator(); iterator.hasNext(); ) {
            PurchaseEntity purchase = (PurchaseEntity) iterator.next();
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair<>("first", purchase.productId);
            pairs[1] = new Pair<>("second", purchase.purchaseToken);
            // LinkedHashMap keeps insertion order, so each map is written first then second.
            // Product p1 with token t1 becomes {"first":"p1","second":"t1"}.
            Map map = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(2));
            for (int i = 0; i < 2; i++) {
                Pair pair = pairs[i];
                map.put(pair.getFirst(), pair.getSecond());
            }
            purchaseList.add(map);
        }

        JsonObject json = new JsonObject();
        json.addProperty("type", "cafe");
        json.addProperty("package", "com.example.shop");
        json.addProperty("token", this.activity.getToken().getToken());
        // purchaseList is a string property holding JSON text, not a nested array, so it is sent
        // escaped inside the outer object.
        json.addProperty("purchaseList", (new Gson()).toJson(purchaseList));
        OrderViewModel viewModel = this.activity.getOrderViewModel();
        // This launch passes null and 3 where the other handlers pass Dispatchers.getIO() and 2,
        // so no IO dispatcher is given to this coroutine.
        coroutines.Builders.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new RequestConsumePurchasesCoroutine(json, viewModel, null), 3);
        return Unit.INSTANCE;
    }

    public PurchasedProductsHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
