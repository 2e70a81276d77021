package app.livetv4

import android.view.LayoutInflater
import android.view.ViewGroup

/** Inflates a view binding: the inflater, an optional parent and whether to attach to it. */
typealias BindingInflater<T> = (LayoutInflater, ViewGroup?, Boolean) -> T
