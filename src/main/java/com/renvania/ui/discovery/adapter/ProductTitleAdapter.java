/*
 * Shows a row of route names and tracks which RouteBean is chosen by highlighting its text view.
 * The chosen route is kept in mCurrentChoosedRoute, set by the caller or by a tap. The view
 * showing it is kept in mCurrentChoosedRouteView, so a tap can move the highlight at once without
 * rebinding. Routes are compared with equals. A tap on a different route updates both fields and
 * passes the tapped position to the delegate.
 */
package com.renvania.ui.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvania.R;
import com.renvania.logic.discovery.vo.passby.RouteBean;

import java.util.ArrayList;
import java.util.List;

public class ProductTitleAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * Starts as an empty list so getItemCount works before setRouteList is called. setRouteList
     * keeps the caller's list as passed.
     */
    List<RouteBean> routeList = new ArrayList<>();
    RouteBean mCurrentChoosedRoute;
    private View mCurrentChoosedRouteView;
    ProductTitleAdapterDelegate mDelegate;

    public ProductTitleAdapter(Context context) {
        mContext = context;
    }

    public void setRouteList(List<RouteBean> routeList) {
        this.routeList = routeList;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Changes only the stored route; the highlight moves when rows are next bound.
     */
    public void setCurrentChoosedRoute(RouteBean routeBean){
        mCurrentChoosedRoute = routeBean;
    }

    public RouteBean getCurrentChoosedRoute(){
        return mCurrentChoosedRoute;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public TextView textView;
        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.textview);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent and attachToRoot false, so layout_ attributes on the item's root
        // are not applied.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_product_title, null, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolderSuper, final int position) {
        final ViewHolder viewHolder = (ViewHolder) viewHolderSuper;
        final RouteBean route = routeList.get(position);
        viewHolder.textView.setText(route.getRouteName());
        // Binding the chosen route records its view, so a later tap can clear that highlight
        // without rebinding. A recycled row bound to another route loses the highlight.
        if (route.equals(mCurrentChoosedRoute)){
            mCurrentChoosedRouteView = viewHolder.textView;
            mCurrentChoosedRoute = route;
            viewHolder.textView.setSelected(true);
        } else {
            viewHolder.textView.setSelected(false);
        }
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the route already chosen does nothing, so the delegate hears of each
                // choice only once. The delegate gets the position captured when this row was last
                // bound.
                if (!route.equals(mCurrentChoosedRoute)){
                    mCurrentChoosedRoute = route;
                    if (mCurrentChoosedRouteView != null) {
                        mCurrentChoosedRouteView.setSelected(false);
                    }
                    mCurrentChoosedRouteView = v;
                    v.setSelected(true);
                    if(null != mDelegate) mDelegate.onRouteSelecte(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return routeList.size();
    }

    public void setDelegate(ProductTitleAdapterDelegate delegate) {
        this.mDelegate = delegate;
    }

    public interface ProductTitleAdapterDelegate{
        void onRouteSelecte(int index);
    }
}
