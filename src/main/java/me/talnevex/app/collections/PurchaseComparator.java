/*
 * Orders billing purchases by getPurchaseTime, oldest first; Long.compareTo avoids the overflow
 * that subtracting the two times could cause.
 */
package me.talnevex.app.collections;

import autodagger.AutoInjector;

import com.android.billingclient.api.Purchase;

import java.util.Comparator;

import me.talnevex.app.App;

@AutoInjector(App.class)
public class PurchaseComparator implements Comparator<Purchase> {

    @Override
    public int compare(Purchase pur1, Purchase pur2) {
        long numberA = pur1.getPurchaseTime();
        long numberB = pur2.getPurchaseTime();
        return Long.valueOf(numberA).compareTo(numberB);
    }
}
