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
     * The mask's seven low bits pair with the seven value arguments of copy, bit 0 first. Each
     * supplied value sits at a cleared bit, and set bits keep the current field. For example,
     * 0b1111011 (123) clears only bit 2, so SelectSite changes only the third field, site.
     */
    @Override
    public final Object reduce(Object state, Object command)
    {
        NameAddressState current = (NameAddressState) state;
        // A non-ProfileCommand throws ClassCastException.
        ProfileCommand profileCommand = (ProfileCommand) command;
        NameAddressState result;
        if (profileCommand instanceof ProfileCommand.Configure) {
            ProfileCommand.Configure configure = (ProfileCommand.Configure) profileCommand;
            NameAddressState.SiteMode mode = configure.mode;
            // Bits 3 and 6 are set, so the two null slots keep the current links and options. The
            // other five fields take the command's values.
            result = NameAddressState.copy(current, configure.name, configure.domain, configure.site, null, configure.plan, mode, null, 0b1001000);
        } else if (profileCommand instanceof ProfileCommand.SelectSite) {
            result = NameAddressState.copy(current, null, null, ((ProfileCommand.SelectSite) profileCommand).site, null, null, null, null, 0b1111011);
        } else if (profileCommand instanceof ProfileCommand.SetLocked) {
            result = updateMode(current, m -> {
                m.setLocked(((ProfileCommand.SetLocked) profileCommand).locked);
                return m;
            });
        } else if (profileCommand instanceof ProfileCommand.SetCode) {
            result = NameAddressState.copy(current, ((ProfileCommand.SetCode) profileCommand).code, null, null, null, null, null, null, 0b1_11110);
        } else if (profileCommand instanceof ProfileCommand.SetChecked) {
            result = updateMode(current, m -> {
                m.setChecked(((ProfileCommand.SetChecked) profileCommand).checked);
                return m;
            });
        } else if (profileCommand instanceof ProfileCommand.SetLabel) {
            result = updateLayout(current, l -> {
                l.setLabel(((ProfileCommand.SetLabel) profileCommand).label);
                return l;
            });
        } else if (profileCommand instanceof ProfileCommand.SetTitle) {
            result = updateLayout(current, l -> {
                l.setTitle(((ProfileCommand.SetTitle) profileCommand).title);
                return l;
            });
        } else if (profileCommand instanceof ProfileCommand.SetText) {
            result = updateLayout(current, l -> {
                l.setText(((ProfileCommand.SetText) profileCommand).text);
                return l;
            });
        } else if (profileCommand instanceof ProfileCommand.SetEnabled) {
            result = updateMode(current, m -> {
                m.setEnabled(((ProfileCommand.SetEnabled) profileCommand).enabled);
                return m;
            });
        } else if (profileCommand instanceof ProfileCommand.SetInfo) {
            result = updateMode(current, m -> {
                m.setInfo(((ProfileCommand.SetInfo) profileCommand).info);
                return m;
            });
        } else if (profileCommand instanceof ProfileCommand.Reset) {
            result = updateMode(current, m -> {
                m.reset();
                return m;
            });
        } else if (profileCommand instanceof ProfileCommand.SetLinks) {
            result = NameAddressState.copy(current, null, null, null, ((ProfileCommand.SetLinks) profileCommand).links, null, null, null, 0b1110111);
        } else if (profileCommand instanceof ProfileCommand.SetPlan) {
            // The command is cast once so the lambda captures the typed value.
            ProfileCommand.SetPlan plan = (ProfileCommand.SetPlan) profileCommand;
            result = updateMode(current, m -> {
                m.setPlan(plan.plan, plan.limits);
                return m;
            });
        } else {
            // Any ProfileCommand subtype without a branch above ends here, so every new command
            // needs its own branch.
            if (!(profileCommand instanceof ProfileCommand.SetFlag)) {
                throw new NoWhenBranchMatchedException();
            }
            result = updateMode(current, m -> {
                m.setFlag(((ProfileCommand.SetFlag) profileCommand).flag);
                return m;
            });
        }
        return result;
    }

    /**
     * The lambdas return the object they were given, so the new state shares its SiteOptions
     * instance with the previous state.
     */
    public static NameAddressState updateMode(NameAddressState state, Function1<NameAddressState.SiteOptions, NameAddressState.SiteOptions> action)
    {
        NameAddressState.SiteOptions modeState = action.invoke(state.options);
        // 0b111111 (63) clears only bit 6, so only options is replaced.
        return NameAddressState.copy(state, null, null, null, null, null, null, modeState, 0b111111);
    }

    public static NameAddressState updateLayout(NameAddressState state, Function1<NameAddressState.SiteMode, NameAddressState.SiteMode> action)
    {
        NameAddressState.SiteMode layoutState = action.invoke(state.mode);
        // 0b1011111 (95) clears only bit 5, so only mode is replaced.
        return NameAddressState.copy(state, null, null, null, null, null, layoutState, null, 0b1011111);
    }
}
