package app.profile;

import java.util.List;

import sitesettings.LearnMoreArticle;

/**
 * Immutable commands applied by {@link ProfileReducer} to transform {@link NameAddressState}.
 */
public abstract class ProfileCommand extends ProfileMessage
{
    /**
     * Configure replaces name, domain, site, plan and mode in one step, keeping links and options.
     */
    public static final class Configure extends ProfileCommand
    {
        public final NameAddressState.ChoiceType site;
        public final String domain;
        public final NameAddressState.ConnectStatus plan;
        public final NameAddressState.Inputs mode;
        public final String name;

        /**
         * The argument order differs from the field order. Since name and domain are both String,
         * swapping them still compiles.
         */
        public Configure(String name, NameAddressState.ChoiceType site, NameAddressState.Inputs mode, final String domain, NameAddressState.ConnectStatus plan)
        {
            super();

            this.name = name;
            this.site = site;
            this.mode = mode;
            this.domain = domain;
            this.plan = plan;
        }
    }

    /**
     * Replaces only site in the state.
     */
    public static final class SelectSite extends ProfileCommand
    {
        public final NameAddressState.ChoiceType site;

        public SelectSite(NameAddressState.ChoiceType site)
        {
            this.site = site;
        }
    }

    /**
     * The typed subdomain; SetTitle is the custom domain and SetText the store URL (all three through
     * ProfileReducer.updateLayout).
     */
    public static final class SetLabel extends ProfileCommand
    {
        public final String label;

        public SetLabel(String label)
        {

            this.label = label;
        }
    }

    public static final class SetTitle extends ProfileCommand
    {
        public final String title;

        public SetTitle(String title)
        {
            this.title = title;
        }
    }

    public static final class SetText extends ProfileCommand
    {
        public final String text;

        public SetText(String text)
        {
            this.text = text;
        }
    }

    /**
     * The store name's error (plan) and the address's error (limits) are set together.
     */
    public static final class SetPlan extends ProfileCommand
    {
        public final NameAddressState.NameError plan;
        public final NameAddressState.AddressError limits;

        public SetPlan(NameAddressState.NameError plan, NameAddressState.AddressError limits)
        {
            this.plan = plan;
            this.limits = limits;
        }
    }

    /**
     * Written into the first state field, the same one Configure fills with name.
     */
    public static final class SetCode extends ProfileCommand
    {
        public final String code;

        public SetCode(String code)
        {

            this.code = code;
        }
    }

    /**
     * The list is stored by reference, so later changes by the caller show through.
     */
    public static final class SetLinks extends ProfileCommand
    {
        public final List<LearnMoreArticle> links;

        public SetLinks(List<LearnMoreArticle> links)
        {
            this.links = links;
        }
    }

    /**
     * Whether the form has unsaved changes; SetFlag is loading, SetChecked the instant site section's visibility,
     * SetLocked whether the store URL is editable and SetInfo what the address inputs allow (all through
     * ProfileReducer.updateMode).
     */
    public static final class SetEnabled extends ProfileCommand
    {
        public final boolean enabled;

        public SetEnabled(boolean enabled)
        {
            this.enabled = enabled;
        }
    }

    public static final class SetFlag extends ProfileCommand
    {
        public final boolean flag;

        public SetFlag(boolean flag)
        {
            this.flag = flag;
        }
    }

    public static final class SetChecked extends ProfileCommand
    {
        public final boolean checked;

        public SetChecked(boolean checked)
        {
            this.checked = checked;
        }
    }

    public static final class SetLocked extends ProfileCommand
    {
        public final boolean locked;

        public SetLocked(boolean locked)
        {
            this.locked = locked;
        }
    }

    public static final class SetInfo extends ProfileCommand
    {
        public final NameAddressState.NameAddressStateKind info;

        public SetInfo(NameAddressState.NameAddressStateKind info)
        {
            this.info = info;
        }
    }

    /**
     * Clears both errors of the form; carries no data.
     */
    public static final class Reset extends ProfileCommand
    {
        public Reset()
        {

        }

        public Reset(int unused)
        {

        }
    }
}
