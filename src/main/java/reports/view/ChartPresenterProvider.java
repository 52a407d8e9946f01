/*
 * Builds a new ChartPresenter on each get() call from three sources: a context held by an
 * InstanceFactory, a model from a Provider and chart data from a ChartDataFactory. The
 * dependencies are stored as Object and cast only inside get(), so a mismatched type fails there
 * with ClassCastException rather than at construction.
 */
package reports.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import chart.ChartData;
import chart.ChartPresenter;

import di.Factory;
import di.InstanceFactory;

import factory.ChartDataFactory;

import model.ChartModel;

import provider.Provider;

public final class ChartPresenterProvider implements ViewBinding, Factory {

  public final Object dataFactory;

  public final Object presenterFactory;

  public final Object contextHolder;

  public ChartPresenterProvider(Object contextHolder, Object presenterFactory, Object dataFactory) {
    this.contextHolder = contextHolder;
    this.presenterFactory = presenterFactory;
    this.dataFactory = dataFactory;
  }

  @Override
  public Object get() {
    return new ChartPresenter(
        (Context) ((InstanceFactory) this.contextHolder).instance,
        (ChartModel) ((Provider) presenterFactory).get(),
        (ChartData) ((ChartDataFactory) dataFactory).get());
  }

  @Override
  public View getRoot() {
    return (LinearLayout) contextHolder;
  }
}
