/*
 * Loads a product's options from the shared ProductsModel, keeps only the kind of option this
 * screen is for, and drives a ProductOptionsView with the result. onAttach must come first: it
 * registers on the default EventBus, stores the view, the product id and the option type, and then
 * calls updateView. ProductUpdated events for the same product end drag mode and reload through
 * updateView. onDetach unregisters and drops the view, so any later call skips every view update.
 * updateView uses the archived flag and the option count to decide whether options can be added or
 * reordered, and it picks the list title from the option type.
 */
package app.product.options2;

import app.analytics6.LogSink;
import app.analytics6.LoggerFactory;
import app.api.AnalyticsTracker;
import app.core2.MapUtils;
import app.product.model.ProductFieldType;
import app.product.sync.ProductsModel;
import app.products.events.ProductUpdated;

import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.data.products.objects.ProductOption;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import productoptions.ProductOptionsView;

import binding.Bindable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ProductOptionsPresenter implements Bindable {
	public final LogSink logger;
	public long productId;
	public final ProductsModel store = ProductsModel.instance;
	public final AnalyticsTracker tracker;
	public ProductFieldType optionsType;
	public ProductOptionsView view;

	public ProductOptionsPresenter() {
		LoggerFactory loggerFactory = LoggerFactory.instance;
		this.logger = new LogSink("Product Details / Options");
		this.tracker = AnalyticsTracker.instance;
	}

	/**
	 * Splits the options by whether values are available: INPUT keeps options without available
	 * values, and SELECTION keeps those with them. Example: if A has values and B has none, INPUT
	 * gives [B] and SELECTION gives [A]. A null list gives an empty list. Any other type,
	 * including null, throws NoWhenBranchMatchedException. A matching list is copied into a new
	 * list.
	 */
	public static List filterOptions(List list, ProductFieldType productFieldType) {
		ProductFieldType productFieldType2 = ProductFieldType.INPUT;
		if (productFieldType == productFieldType2) {
			if (list != null) {
				Iterable iterable = (Iterable) list;
				Collection arrayList = new ArrayList();
				for (Object obj : iterable) {
					if (!((ProductOption) obj).areValuesAvailable()) {
						arrayList.add(obj);
					}
				}
				return (List) arrayList;
			}
			return CollectionsKt.emptyList();
		} else if (productFieldType == ProductFieldType.SELECTION) {
			if (list != null) {
				Iterable iterable2 = (Iterable) list;
				Collection arrayList2 = new ArrayList();
				for (Object option : iterable2) {
					boolean areValuesAvailable = ((ProductOption) option).areValuesAvailable();
					if (areValuesAvailable) {
						arrayList2.add(option);
					}
				}
				return (List) arrayList2;
			}
			return CollectionsKt.emptyList();
		} else {
			throw new NoWhenBranchMatchedException();
		}
	}

	@Override 
	public void onDetach() {
		// Without unregistering, the bus would keep delivering ProductUpdated events to this
		// presenter after its screen is gone.
		EventBus.getDefault().unregister(this);
		this.view = null;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onOptionsSorted(ProductUpdated productUpdated) {
		ProductOptionsView productOptionsView = this.view;
		// Events for other products are ignored. The view leaves the drag mode before updateView
		// reloads the details.
		if (productOptionsView != null && productUpdated.getProductId() == productOptionsView.getProductId()) {
			ProductOptionsView productOptionsView2 = this.view;
			if (productOptionsView2 != null) {
				productOptionsView2.finishDragMode();
			}
			updateView();
		}
	}

	public final void updateView() {
		boolean isInput;
		ProductsModel productsModel = this.store;
		long id = this.productId;
		productsModel.getClass();
		// Reads the cached details for the productId set in onAttach. When the product is missing,
		// the options and drag state are left alone and only the title below is updated.
		Product product = ProductsModel.getProductDetails(id).product;
		if (product != null) {
			ProductFieldType productFieldType = this.optionsType;
			if (productFieldType == null) {
				productFieldType = null;
			}
			List<ProductOption> filterOptions = filterOptions(product.getOptions(), productFieldType);
			// An empty filtered list is tracked and then still shown, so the view receives an
			// empty list rather than being skipped.
			if (filterOptions.isEmpty()) {
				this.tracker.getClass();
				AnalyticsTracker.instance.getClass();
				AnalyticsTracker.trackEmptyOptions();
			}
			boolean archived = product.getArchived();
			// For an archived product, the add button and the drag handles are hidden whatever the
			// count. Otherwise reordering is offered only when more than one option remains.
			if (archived) {
				ProductOptionsView productOptionsView = this.view;
				if (productOptionsView != null) {
					productOptionsView.hideAddOptionButton();
				}
			} else if (filterOptions.size() > 1) {
				ProductOptionsView productOptionsView2 = this.view;
				if (productOptionsView2 != null) {
					productOptionsView2.enterDragMode();
				}
			} else {
				ProductOptionsView productOptionsView3 = this.view;
				if (productOptionsView3 != null) {
					productOptionsView3.exitDragMode();
				}
			}
			if (archived) {
				ProductOptionsView productOptionsView4 = this.view;
				if (productOptionsView4 != null) {
					productOptionsView4.disableDragHandles();
				}
			}
			// showOptions runs last, after the add button and drag state have been set for this
			// list, and it receives the archived flag with the options.
			ProductOptionsView productOptionsView5 = this.view;
			if (productOptionsView5 != null) {
				productOptionsView5.showOptions(filterOptions, archived);
			}
		}
		ProductFieldType productFieldType2 = this.optionsType;
		if (productFieldType2 == null) {
			productFieldType2 = null;
		}
		// INPUT selects the user input title. SELECTION, and any other value that reaches this
		// point, selects the available options title.
		if (productFieldType2 == ProductFieldType.INPUT) {
			isInput = true;
		} else {
			isInput = false;
		}
		if (isInput) {
			ProductOptionsView productOptionsView6 = this.view;
			if (productOptionsView6 != null) {
				productOptionsView6.showUserInputTitle();
				Unit unit = Unit.INSTANCE;
				return;
			}
			return;
		}
		if (!isInput) {
			ProductOptionsView productOptionsView7 = this.view;
			if (productOptionsView7 != null) {
				productOptionsView7.showAvailableOptionsTitle();
				Unit unit2 = Unit.INSTANCE;
				return;
			}
			return;
		}
		throw new NoWhenBranchMatchedException();
	}

	public void onAttach(Object obj) {
		ProductOptionsView productOptionsView = (ProductOptionsView) obj;
		EventBus.getDefault().register(this);
		this.view = productOptionsView;
		this.productId = productOptionsView.getProductId();
		ProductFieldType.Companion companion = ProductFieldType.Companion;
		String typeName = productOptionsView.getSelectableType();
		companion.getClass();
		// unknown type names fall back to the default type
		this.optionsType = MapUtils.findKeyByValue(ProductFieldType.names, typeName, ProductFieldType.defaultType);
		// The first updateView runs only after the view, id and type are all set, because it reads
		// all three.
		updateView();
	}
}
