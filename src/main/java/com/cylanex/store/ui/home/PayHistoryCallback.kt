package com.cylanex.store.ui.home

import app.userdb.AppPreferences
import com.cylanex.store.models.payhis.PayHisResponse

/**
 * Only ever sets "PurchasedFifty" to true and never clears it. A price of "50000" qualifies, but
 * "49999.5" does not.
 */
class PayHistoryCallback(private val prefs: AppPreferences) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val response = p1 as PayHisResponse?
        if(response!=null && response.success){
            //checks whether the user has a confirmed order of at least 50000
            for (i in response.data.indices){
                // A non-numeric price throws NumberFormatException. The confirmed field must equal
                // the exact string "true".
                if (response.data[i].price.toDouble() >= 50000 && response.data[i].confirmed == "true"){
                    prefs.prefs.edit().putBoolean("PurchasedFifty", true).apply()
                    break//one qualifying order is enough
                }
            }
        }
    }

}
