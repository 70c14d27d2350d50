/*
 * Runs the launcher's splash-to-main path, then prints the visible view tree with ids and texts
 * and renders the decor view to a PNG. The NATIVE graphics mode lets draw produce real pixels.
 */
package com.bravaro.read_text

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bravaro.read_text.di.NetworkModule
import com.bravaro.read_text.ui.main.MainActivity
import com.bravaro.read_text.ui.splash.SplashActivity
import java.io.File
import naver.NaverShortUrlServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app in its host, Robolectric (not a test; `mvn test -Dtest=StartApp`): the Naver
 * stand-in on loopback, SplashActivity as Android's launcher starts it, then the MainActivity it
 * opens. Prints what the screen shows and draws it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() = NaverShortUrlServer("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET").use { server ->
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl)
        println("Naver short-URL stand-in at ${server.baseUrl}")

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The intent SplashActivity started is passed to buildActivity, so MainActivity receives
        // the same component and extras.
        val next = shadowOf(splash).nextStartedActivity
        println("${splash.localClassName} opened ${next.component?.shortClassName}")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()

        val screen = main.window.decorView
        printShown(screen, "")
        // Width and height come from the layout pass in setup. If either were zero, createBitmap
        // would throw IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The relative path resolves against the working directory. If target does not exist,
        // opening the stream throws FileNotFoundException.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen drawn to target/screen.png")
    }

    private fun printShown(view: View, indent: String) {
        // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees
        // are skipped.
        if (!view.isShown) return
        val id = if (view.id == View.NO_ID) "" else " #" + view.resources.getResourceEntryName(view.id)
        // Empty text falls back to the hint. An EditText with neither prints `""`, and a view that
        // is not a TextView prints no quotes.
        val text = (view as? TextView)?.let { " \"${it.text.ifEmpty { it.hint ?: "" }}\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$id$text")
        // Children are indented two spaces per level of depth.
        if (view is ViewGroup) (0 until view.childCount).forEach { printShown(view.getChildAt(it), "$indent  ") }
    }
}
