/*
 * ViewModel that keeps the Repository it is given and exposes discounts, a MutableLiveData that
 * starts with no value and that this class never sets itself.
 */
package com.cylanex.store.ui.discount;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cylanex.store.models.discount.DiscountResponse;

import data.repository.Repository;

public final class DiscountViewModel extends ViewModel {
    public final Repository repository;
    public final MutableLiveData<DiscountResponse> discounts;

    public DiscountViewModel(Repository repository) {
        super();
        this.repository = repository;
        this.discounts = new MutableLiveData<>();
    }
}
