package app.zaltetor.config

import com.google.firebase.FirebaseApp

object ConfigFactory {
    /** The app's Firebase app, whose remote config the settings read. */
    val config: FirebaseApp get() = FirebaseApp.getInstance()
}
