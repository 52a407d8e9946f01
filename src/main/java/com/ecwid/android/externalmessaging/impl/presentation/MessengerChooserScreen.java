/*
 * Describes the messenger-chooser destination for the navigation router. It holds a list of
 * messengers, a title and a messaging source, and createFragment copies them into a new chooser
 * fragment's arguments when the router shows the screen. The source is passed as its enum name, so
 * the fragment has to turn it back into a MessagingSource itself. Every instance has the class
 * name as its screen key and clears the container, so the router treats all instances alike.
 */
package com.ecwid.android.externalmessaging.impl.presentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import java.util.ArrayList;

import arguments.ArgumentProperty;

import com.ecwid.android.externalmessaging.api.MessagingSource;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MessengerChooserScreen implements FragmentScreen {

    @NotNull
    public final ArrayList messengers;

    @NotNull
    public final String title;

    @NotNull
    public final MessagingSource source;

    /**
     * Stores the list reference it is given. The raw ArrayList type means the element type is not
     * checked here.
     */
    public MessengerChooserScreen(@NotNull ArrayList messengers, @NotNull String title, @NotNull MessagingSource source) {
        this.messengers = messengers;
        this.title = title;
        this.source = source;
    }

    @Override
    @Nullable
    public final Fragment createFragment(@NotNull FragmentFactory factory) {
        MessengerChooserFragment messengerChooserFragment = new MessengerChooserFragment();
        // The fragment's argument properties, under the keys that it reads them with; the source is kept by name.
        new ArgumentProperty<String>("phone_arg").setValue(messengerChooserFragment, this.title);
        new ArgumentProperty<ArrayList>("messengers_arg").setValue(messengerChooserFragment, this.messengers);
        new ArgumentProperty<String>("messaging_source_arg").setValue(messengerChooserFragment, this.source.name());
        return messengerChooserFragment;
    }

    @Override
    @NotNull
    public final String getScreenKey() {
        return getClass().getName();
    }

    @Override
    public final boolean getClearContainer() {
        return true;
    }
}
