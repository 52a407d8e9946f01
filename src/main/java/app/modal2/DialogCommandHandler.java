/*
 * Turns Cicerone navigation commands into dialog fragments that are shown and dismissed on one
 * fragment manager. Commands are handled in array order. A Forward to a FragmentScreen builds the
 * fragment with the manager's factory and shows it if it is a DialogFragment. A Back finds the
 * fragment under the shared tag and dismisses it. Any other command has no effect, as does a
 * Forward whose screen or fragment is not of those types.
 */
package app.modal2;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.github.terrakok.cicerone.Back;
import com.github.terrakok.cicerone.Command;
import com.github.terrakok.cicerone.Forward;
import com.github.terrakok.cicerone.Navigator;
import com.github.terrakok.cicerone.Screen;
import com.github.terrakok.cicerone.androidx.FragmentScreen;

public final class DialogCommandHandler implements Navigator {
    public final FragmentManager fragmentManager;

    @Override
    public final void applyCommands(Command[] commands) {
        for (Command command : commands) {
            boolean showCommand = command instanceof Forward;
            DialogFragment dialogFragment = null;
            if (showCommand) {
                Screen target = ((Forward) command).getScreen();
                FragmentScreen screen = target instanceof FragmentScreen ? (FragmentScreen) target : null;
                if (screen != null) {
                    Fragment createFragment = screen.createFragment(this.fragmentManager.getFragmentFactory());
                    if (createFragment instanceof DialogFragment) {
                        dialogFragment = (DialogFragment) createFragment;
                    }
                    if (dialogFragment != null) {
                        // Every dialog uses the same tag "dialog", and that tag is how the Back
                        // branch finds it later.
                        dialogFragment.show(this.fragmentManager, "dialog");
                    }
                }
            } else if (command instanceof Back) {
                // Dismisses the dialog shown earlier under the same tag.
                Fragment existing = this.fragmentManager.findFragmentByTag("dialog");
                if (existing instanceof DialogFragment) {
                    dialogFragment = (DialogFragment) existing;
                }
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
            }
        }
    }

    public DialogCommandHandler(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
