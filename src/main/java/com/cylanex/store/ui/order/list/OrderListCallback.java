/*
 * Forwards an item click carrying an order status to OrderListFragment, which reloads its orders
 * and records that status.
 */
package com.cylanex.store.ui.order.list;

public final class OrderListCallback implements OrderListFragment.OnItemClickListener {
    public final OrderListFragment orderListFragment;

    public OrderListCallback(OrderListFragment orderListFragment) {
        this.orderListFragment = orderListFragment;
    }

    @Override
    public final void onItemClick(int status) {
        OrderListFragment fragment = orderListFragment;
        // Status 200 reloads through fetchOrders(true); any other value, such as 3, goes to
        // loadOrdersByStatus with that status, and currentStatus is updated only after the load
        // call.
        if (status == 200) {
            fragment.fetchOrders(true);
        } else {
            fragment.loadOrdersByStatus(fragment, status, true);
        }
        fragment.currentStatus = status;
    }
}
