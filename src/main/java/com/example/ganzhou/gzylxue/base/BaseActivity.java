/*
 * Base class for pages. onCreate inflates the layout from getLayoutId, binds views with
 * ButterKnife and adds the page to the shared activity list. It then calls setupActivityComponent,
 * setData, setView and initLisenter in that order. onDestroy unbinds the views and removes the
 * page from the list. Subclasses also implement LreContract.View, so a presenter can send each
 * reply back to them.
 */
package com.example.ganzhou.gzylxue.base;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.ganzhou.gzylxue.app.ActivityCollector;
import com.example.ganzhou.gzylxue.mvp.contract.LreContract;

public abstract class BaseActivity<P> extends Activity implements LreContract.View {

    protected P mPresenter;
    protected ActivityCollector activityCollector = new ActivityCollector();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        activityCollector.addActivity(this);
        // Runs after ButterKnife.bind, so subclasses can use bound views here and create
        // mPresenter before any data loads or listeners are set.
        setupActivityComponent();
        setData();//先取数据，setView 可能用到
        setView();
        initLisenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        activityCollector.removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void setupActivityComponent();

    protected abstract void setView();

    protected abstract void initLisenter();

    protected abstract void setData();
}
