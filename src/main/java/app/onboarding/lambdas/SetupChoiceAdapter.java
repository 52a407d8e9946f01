/*
 * Lists the onboarding choices that belong to one step as selectable tiles in a RecyclerView. The
 * constructor keeps only the OnboardingChoice values whose parent step is the given step, in enum
 * order. Each bind sets the tile's step, premium flag, text and icon, and attaches a fresh click
 * handler. It then marks the tile selected when its choice equals selectedChoice, and if so
 * records that tile in selectedView.
 */
package app.onboarding.lambdas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ecwid.android.ui.onboarding.widgets.OnboardingSetupChoiceView;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import app.adapters.BaseListAdapter;
import app.di10.AppResources;
import com.ionos.ecommerce.R;
import app.onboarding.OnboardingChoice;
import app.onboarding.OnboardingStep;
import app.onboarding4.DrawableIds;
import app.onboarding.text.OnboardingChoiceText;
import onboarding.bindings.OnboardingChoiceBinding;

public final class SetupChoiceAdapter extends BaseListAdapter {
    /**
     * Filtered once at construction; a step with no matching choices gives an empty list and no
     * rows.
     */
    public final ArrayList<OnboardingChoice> choices;
    public SetupStepGroupRenderer callback;
    public final OnboardingStep step;
    /**
     * Compared by identity in each bind; while it is null no tile is drawn selected.
     */
    public OnboardingChoice selectedChoice;
    public SetupStepStateRenderer listener;
    /**
     * Last bound tile that came out selected; binding an unselected tile later does not change it.
     */
    public OnboardingSetupChoiceView selectedView;

    public SetupChoiceAdapter(OnboardingStep onboardingStep) {
        this.step = onboardingStep;
        // values() returns the constants in declaration order, so list order follows the enum.
        // Example: if only three constants name this step as parent, choices holds those three, in
        // that order.
        OnboardingChoice[] onboardingChoiceArray = OnboardingChoice.values();
        ArrayList<OnboardingChoice> list = new ArrayList<>();
        for (OnboardingChoice choice : onboardingChoiceArray) {
            if (choice.getParentStep() == onboardingStep) {
                list.add(choice);
            }
        }
        this.choices = list;
    }

    @Override
    public final int getSwipeLayoutId(int position) {
        // Every row reports the same id, the choice view inside the item layout.
        return R.id.item_onboarding_setup_choice_view;
    }

    @Override
    public final int getItemCount() {
        return choices.size();
    }

    @Override
    public final void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SetupChoiceViewHolder setupChoiceViewHolder = (SetupChoiceViewHolder) viewHolder;
        // A null holder binds nothing.
        if (setupChoiceViewHolder == null) {
            return;
        }
        OnboardingChoice onboardingChoice = (OnboardingChoice) choices.get(position);
        OnboardingStep onboardingStep = step;
        OnboardingSetupChoiceView onboardingSetupChoiceView = setupChoiceViewHolder.choiceView;
        onboardingSetupChoiceView.setStep(onboardingStep);
        // Only PREMIUM gets the premium look; FREE and every other choice do not.
        onboardingSetupChoiceView.setPremium(onboardingChoice == OnboardingChoice.PREMIUM);
        AppResources appResources = AppResources.INSTANCE;
        // The label comes from the text resource that OnboardingChoiceText maps to the choice.
        onboardingSetupChoiceView.setText(appResources.getString(OnboardingChoiceText.getTextRes(onboardingChoice)));
        Object object = null;
        // Maps the choice to an icon id; object is an Object rather than an int so that NO and YES
        // can leave it null.
        switch (onboardingChoice) {
            case STARTING: {
                object = DrawableIds.vec_onboarding_sell;
                break;
            }
            case SELL_OFFLINE: {
                object = DrawableIds.vec_onboarding_shop;
                break;
            }
            case SELL_ONLINE: {
                object = DrawableIds.vec_onboarding_already_sell;
                break;
            }
            case SHOP_FOR_SOMEONE: {
                object = DrawableIds.vec_onboarding_someone_shop;
                break;
            }
            case HAVE_A_LOOK: {
                object = DrawableIds.vec_onboarding_look;
                break;
            }
            case CHANGE_PLATFORM: {
                object = DrawableIds.vec_onboarding_change;
                break;
            }
            case ACCESSORIES: {
                object = DrawableIds.vec_onboarding_apparel;
                break;
            }
            case ELECTRONICS: {
                object = DrawableIds.vec_onboarding_electronics;
                break;
            }
            case HEALTH: {
                object = DrawableIds.vec_onboarding_health;
                break;
            }
            case FOOD: {
                object = DrawableIds.vec_onboarding_food;
                break;
            }
            case SPORTS: {
                object = DrawableIds.vec_onboarding_sports;
                break;
            }
            case SERVICES: {
                object = DrawableIds.vec_onboarding_services;
                break;
            }
            case D_GOODS: {
                object = DrawableIds.vec_onboarding_digital_goods;
                break;
            }
            case TOYS: {
                object = DrawableIds.vec_onboarding_toys;
                break;
            }
            case OTHER: {
                object = DrawableIds.vec_onboarding_other;
                break;
            }
            // These two choices have no icon, so setIcon is skipped for them.
            case NO:
            case YES: {
                object = null;
                break;
            }
            case WORDPRESS: {
                object = DrawableIds.vec_onboarding_wordpress;
                break;
            }
            case WIX: {
                object = DrawableIds.vec_onboarding_wix;
                break;
            }
            case SQUARESPACE: {
                object = DrawableIds.vec_onboarding_squarespace;
                break;
            }
            case JOOMLA: {
                object = DrawableIds.vec_onboarding_joomla;
                break;
            }
            case WEEBLY: {
                object = DrawableIds.vec_onboarding_weebly;
                break;
            }
            case UNKNOWN: {
                object = DrawableIds.vec_onboarding_platform_other;
                break;
            }
            case PREMIUM: {
                object = DrawableIds.vec_onboarding_premium_plan;
                break;
            }
            case FREE: {
                object = DrawableIds.vec_onboarding_free_plan;
                break;
            }
            // Reached only by a constant with no branch above, and that fails the bind.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        // Null leaves the tile's icon as it was; the unboxing below needs a non-null value.
        if (object != null) {
            int iconRes = (int) object;
            onboardingSetupChoiceView.setIcon(appResources.getDrawable(iconRes));
        }
        // A new click handler for this holder is built on every bind.
        onboardingSetupChoiceView.setOnClick(new ChoiceSelectionHandler(setupChoiceViewHolder));
        // Selection is recomputed on every bind from selectedChoice, so rebinding after
        // selectedChoice changes updates the tile.
        onboardingSetupChoiceView.setSelected(onboardingChoice == selectedChoice);
        if (onboardingSetupChoiceView.isSelected()) {
            selectedView = onboardingSetupChoiceView;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        // The item layout's root is itself the choice view, cast below.
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_onboarding_setup_choice, viewGroup, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        OnboardingSetupChoiceView choiceView = (OnboardingSetupChoiceView) rootView;
        // The same view fills both binding slots: the holder's root and its choice view.
        OnboardingChoiceBinding binding = new OnboardingChoiceBinding(choiceView, choiceView);
        return new SetupChoiceViewHolder(binding);
    }

    public final class SetupChoiceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only this holder reach its adapter.
         */
        public final SetupChoiceAdapter adapter = SetupChoiceAdapter.this;
        public final OnboardingSetupChoiceView choiceView;

        public SetupChoiceViewHolder(OnboardingChoiceBinding onboardingChoiceBinding) {
            // firstChoice becomes itemView and secondChoice becomes choiceView;
            // onCreateItemViewHolder passes the same view as both.
            super(onboardingChoiceBinding.firstChoice);
            this.choiceView = onboardingChoiceBinding.secondChoice;
        }
    }
}
