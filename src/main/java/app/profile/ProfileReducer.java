/*
 * Computes the next NameAddressState for each ProfileCommand by building a copy in which only the
 * targeted fields change. Commands aimed at top-level fields copy the state directly. Commands
 * aimed at the form's view state or the typed addresses go through updateMode or updateLayout,
 * which transform that one nested value and rebuild the outer state around it. Only the argument
 * position in each copy call ties a command to its field, so arguments must keep their order.
 */
package app.profile;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import mvi.Reducer;

/**
 * Pure state reducer for profile commands.
 */
public final class ProfileReducer extends Reducer
{
    public ProfileReducer(Class<ProfileCommand> klass)
    {
        super(klass);
    }

    /**
     * Each command replaces the fields it names and keeps the others: the store name (name), the domain suffix
     * (domain), the kind of address (site), the typed addresses (mode), the connect status (plan), the help
     * articles (links) and the form's state (options).
     */
    @Override
    public final Object reduce(Object state, Object command)
    {
        // Both casts throw a ClassCastException if the store passes another state or message type.
        NameAddressState current = (NameAddressState) state;
        ProfileCommand profileCommand = (ProfileCommand) command;
        NameAddressState result;
        if (profileCommand instanceof ProfileCommand.Configure) {
            ProfileCommand.Configure configure = (ProfileCommand.Configure) profileCommand;
            // The links and options are kept; the other five fields take the command's values.
            result = current.copy(configure.name, configure.domain, configure.site, configure.mode, configure.plan,
                    current.getLearnMoreArticles(), current.getViewState());
        } else if (profileCommand instanceof ProfileCommand.SelectSite) {
            // Only the choice type changes; the six other fields are passed through from current.
            result = current.copy(current.getStoreName(), current.getDomainSuffix(), ((ProfileCommand.SelectSite) profileCommand).site,
                    current.getInputs(), current.getConnectStatus(), current.getLearnMoreArticles(), current.getViewState());
        } else if (profileCommand instanceof ProfileCommand.SetLocked) {
            // locked goes into the sixth view-state slot, the store-URL-editable flag.
            boolean locked = ((ProfileCommand.SetLocked) profileCommand).locked;
            result = updateMode(current, m -> m.copy(m.getHasChanges(), m.isLoading(), m.getNameError(),
                    m.isInstantSiteSectionVisible(), m.getInputAvailability(), locked, m.getAddressError()));
        } else if (profileCommand instanceof ProfileCommand.SetCode) {
            // SetCode's code replaces the store name, the first copy argument, and every other
            // field is kept.
            result = current.copy(((ProfileCommand.SetCode) profileCommand).code, current.getDomainSuffix(), current.getChoiceType(),
                    current.getInputs(), current.getConnectStatus(), current.getLearnMoreArticles(), current.getViewState());
        } else if (profileCommand instanceof ProfileCommand.SetChecked) {
            boolean checked = ((ProfileCommand.SetChecked) profileCommand).checked;
            // checked goes into the fourth slot, the visibility of the instant site section.
            result = updateMode(current, m -> m.copy(m.getHasChanges(), m.isLoading(), m.getNameError(),
                    checked, m.getInputAvailability(), m.isStoreUrlEditable(), m.getAddressError()));
        } else if (profileCommand instanceof ProfileCommand.SetLabel) {
            String label = ((ProfileCommand.SetLabel) profileCommand).label;
            // Only the subdomain changes. For example, inputs of ("old", "my.example", "url") with
            // SetLabel("shop") become ("shop", "my.example", "url").
            result = updateLayout(current, l -> l.copy(label, l.getCustomDomain(), l.getStoreUrl()));
        } else if (profileCommand instanceof ProfileCommand.SetTitle) {
            String title = ((ProfileCommand.SetTitle) profileCommand).title;
            result = updateLayout(current, l -> l.copy(l.getSubdomain(), title, l.getStoreUrl()));
        } else if (profileCommand instanceof ProfileCommand.SetText) {
            String text = ((ProfileCommand.SetText) profileCommand).text;
            result = updateLayout(current, l -> l.copy(l.getSubdomain(), l.getCustomDomain(), text));
        } else if (profileCommand instanceof ProfileCommand.SetEnabled) {
            boolean enabled = ((ProfileCommand.SetEnabled) profileCommand).enabled;
            // enabled goes into the first slot, so SetEnabled(true) marks the form as having
            // changes.
            result = updateMode(current, m -> m.copy(enabled, m.isLoading(), m.getNameError(),
                    m.isInstantSiteSectionVisible(), m.getInputAvailability(), m.isStoreUrlEditable(), m.getAddressError()));
        } else if (profileCommand instanceof ProfileCommand.SetInfo) {
            NameAddressState.NameAddressStateKind info = ((ProfileCommand.SetInfo) profileCommand).info;
            // info goes into the fifth slot, the input availability.
            result = updateMode(current, m -> m.copy(m.getHasChanges(), m.isLoading(), m.getNameError(),
                    m.isInstantSiteSectionVisible(), info, m.isStoreUrlEditable(), m.getAddressError()));
        } else if (profileCommand instanceof ProfileCommand.Reset) {
            // Clears both errors.
            result = updateMode(current, m -> m.copy(m.getHasChanges(), m.isLoading(), NameAddressState.NameError.NO_ERROR,
                    m.isInstantSiteSectionVisible(), m.getInputAvailability(), m.isStoreUrlEditable(), NameAddressState.AddressError.None.INSTANCE));
        } else if (profileCommand instanceof ProfileCommand.SetLinks) {
            // Only the help-article list changes, to the list the command carries.
            result = current.copy(current.getStoreName(), current.getDomainSuffix(), current.getChoiceType(), current.getInputs(),
                    current.getConnectStatus(), ((ProfileCommand.SetLinks) profileCommand).links, current.getViewState());
        } else if (profileCommand instanceof ProfileCommand.SetPlan) {
            ProfileCommand.SetPlan plan = (ProfileCommand.SetPlan) profileCommand;
            // Both errors come from the command in one step. SetPlan with NO_ERROR and
            // AddressError.None leads to the same view state as Reset.
            result = updateMode(current, m -> m.copy(m.getHasChanges(), m.isLoading(), plan.plan,
                    m.isInstantSiteSectionVisible(), m.getInputAvailability(), m.isStoreUrlEditable(), plan.limits));
        } else {
            // SetFlag is handled last, and any command type without a branch above throws here. A
            // new ProfileCommand subclass therefore needs its own branch.
            if (!(profileCommand instanceof ProfileCommand.SetFlag)) {
                throw new NoWhenBranchMatchedException();
            }
            boolean flag = ((ProfileCommand.SetFlag) profileCommand).flag;
            // flag goes into the second slot, the loading indicator.
            result = updateMode(current, m -> m.copy(m.getHasChanges(), flag, m.getNameError(),
                    m.isInstantSiteSectionVisible(), m.getInputAvailability(), m.isStoreUrlEditable(), m.getAddressError()));
        }
        return result;
    }

    /** Replaces only the form's state (options) with what the action makes of it. */
    public static NameAddressState updateMode(NameAddressState state, Function1<NameAddressState.ViewState, NameAddressState.ViewState> action)
    {
        // The action receives the current view state; its result is the only value that changes in
        // the returned state.
        NameAddressState.ViewState modeState = action.invoke(state.getViewState());
        return state.copy(state.getStoreName(), state.getDomainSuffix(), state.getChoiceType(), state.getInputs(),
                state.getConnectStatus(), state.getLearnMoreArticles(), modeState);
    }

    /** Replaces only the typed addresses (mode) with what the action makes of them. */
    public static NameAddressState updateLayout(NameAddressState state, Function1<NameAddressState.Inputs, NameAddressState.Inputs> action)
    {
        // The action receives the current inputs; the other six fields are passed through
        // unchanged.
        NameAddressState.Inputs layoutState = action.invoke(state.getInputs());
        return state.copy(state.getStoreName(), state.getDomainSuffix(), state.getChoiceType(), layoutState,
                state.getConnectStatus(), state.getLearnMoreArticles(), state.getViewState());
    }
}
