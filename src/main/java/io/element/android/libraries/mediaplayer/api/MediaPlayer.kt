package io.element.android.libraries.mediaplayer.api

/** A service the graph provides; node factories only cast to it so far. */
interface MediaPlayer
