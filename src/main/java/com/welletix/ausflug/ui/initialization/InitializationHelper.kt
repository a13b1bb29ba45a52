/*
 * Runs app startup work at most once per process unless a first-launch restore fails. On the first
 * launch it shows a progress dialog, restores a backup, records that in shared preferences and
 * then runs the regular startup steps; later launches go straight to those steps. Work runs on the
 * IO dispatcher, while dialogs are shown and dismissed on the Main dispatcher. POI refresh depends
 * on Wi-Fi or a stored choice, and when no choice is stored the user is asked through a suspending
 * dialog.
 */
package com.welletix.ausflug.ui.initialization

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AlertDialog

import com.welletix.ausflug.R
import com.welletix.ausflug.logic.PoiProvider
import com.welletix.ausflug.utils.DialogsHelper
import com.welletix.ausflug.utils.InitService
import com.welletix.ausflug.utils.NetworkUtils
import com.welletix.ausflug.utils.Session

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine

private const val SP_KEY_DB_INITIALIZED = "sp.key.db.initialized.2033092501"

class InitializationHelper(private val context: Context
) {

    companion object {
        /**
         * Held in the companion, so the guard is shared by every instance of this class in the
         * process.
         */
        private val triggered = AtomicBoolean(false)
    }

    private val sharedPreferences by lazy { context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE) }
    private val initializationUseCase by lazy { InitializationUseCaseImpl() }

    suspend fun runInitialization(
        hideDialogQuickly: Boolean = true
    ) {
        // getAndSet claims the run atomically; any later or concurrent caller returns at once,
        // even while the first run is still in progress.
        if (triggered.getAndSet(true)) return

        withContext(Dispatchers.IO) {
            // The default of false sends a fresh install or cleared app data down the restore
            // branch.
            if (sharedPreferences.getBoolean(SP_KEY_DB_INITIALIZED, false)) {
                initialize()
            } else {
                val dialog = withContext(Dispatchers.Main) {
                    val dialog = DialogsHelper.createDataUpdateDialog(context)
                    dialog.show()
                    dialog
                }
                try {
                    initializationUseCase.restoreBackup()
                    // Written only after restoreBackup returns normally, so a failed restore is
                    // attempted again on a later run.
                    sharedPreferences.edit().putBoolean(SP_KEY_DB_INITIALIZED, true).apply()
                    // With true the dialog closes before the startup steps; with false it stays up
                    // until initialize has finished.
                    if (hideDialogQuickly) {
                        withContext(Dispatchers.Main) {
                            dialog.dismiss()
                        }
                    }
                    initialize()
                    if (!hideDialogQuickly) {
                        withContext(Dispatchers.Main) {
                            dialog.dismiss()
                        }
                    }
                } catch (e: Throwable) {
                    // Clearing the guard before rethrowing lets a later call retry the whole
                    // initialization.
                    triggered.set(false)
                    throw e
                }
            }
        }
    }

    private suspend fun initialize() {
        withContext(Dispatchers.IO) {
            initializationUseCase.transferPlannedToursToPastTours()
            initializationUseCase.updateWeather()

            InitService.enqueue(context, Intent())

            initializationUseCase.initOthers()
            initializationUseCase.updateAppConfig()

            initializationUseCase.updateRegions()
            initializationUseCase.updateCategories()
            updatePoisAsync()
        }
    }

    private suspend fun updatePoisAsync() {
        // The setting is three-valued: true refreshes on any connection, false skips refresh off
        // Wi-Fi, and null asks the user.
        if (NetworkUtils.isWifiConnected() || initializationUseCase.updateWhileNotInWIFI == true) {
            initializationUseCase.updatePoi()
        } else if (initializationUseCase.updateWhileNotInWIFI == null) {
            displayUpdatePoisDialog()
        }
    }

    private suspend fun showDialog(): DialogResult {
        return withContext(Dispatchers.Main) {
            // Suspends until a button resumes the continuation; setCancelable(false) stops back
            // presses or outside taps from closing it without an answer.
            suspendCancellableCoroutine { continuation ->
                val dialog = AlertDialog.Builder(context)
                    .setTitle(R.string.data_update)
                    .setMessage(R.string.data_update_wifi)
                    .setCancelable(false)
                    .setNegativeButton(R.string.button_no) { _, _ ->
                        continuation.resume(DialogResult.CANCEL)
                    }
                    .setPositiveButton(R.string.button_yes) { _, _ ->
                        continuation.resume(DialogResult.OK)
                    }
                    .show()

                // If the waiting coroutine is cancelled, the dialog is dismissed so it does not
                // stay on screen.
                continuation.invokeOnCancellation {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    private suspend fun displayUpdatePoisDialog() {
        // The answer is stored in Session; on yes the refresh is started through PoiProvider
        // rather than the use case.
        if (showDialog() == DialogResult.OK) {
            Session.getInstance().setUpdateWhileNotInWIFI(true)
            PoiProvider.getInstance().startAsyncTaskPoiUpdate()
        } else {
            Session.getInstance().setUpdateWhileNotInWIFI(false)
        }
    }

    private enum class DialogResult {
        OK,
        CANCEL
    }
}
