package app.tasks

import com.google.android.gms.tasks.OnSuccessListener

/** A task's success listener that takes any result. */
typealias SuccessListener = OnSuccessListener<Any?>
