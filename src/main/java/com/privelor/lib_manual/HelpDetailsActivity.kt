/*
 * Shows one help topic, chosen by the integer TYPE extra of the launching intent. onCreate pads
 * the root for edge-to-edge drawing, registers a result launcher and wires the back button. It
 * then rebuilds the linContainer list for the chosen topic by inflating row layouts one at a time
 * and appending them. Topics 2, 4, 101 and 100 also reveal the txtSolution text and attach a
 * HelpDetailsClickListener to it, with codes 1, 2, 3 and 4 in that order. A missing extra gives
 * -1; it, or any other unmatched value, leaves the layout as inflated.
 */
package com.privelor.lib_manual

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.privelor.launcherhsdprosdio.R
import app.ui2.HelpDetailsClickListener

class HelpDetailsActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate, so reading it before onCreate runs throws
     * UninitializedPropertyAccessException. It is public, so code outside this class can reach it.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // setContentView must run before any findViewById call below, or every lookup returns
        // null.
        setContentView(R.layout.activity_help_details)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Pads the root by the system bar insets so the list clears the bars drawn over it.
            // The insets are returned, so children still receive them.
            insets
        }
        // registerForActivityResult must be called before the activity reaches the started state,
        // which is why it sits in onCreate. The callback ignores every result.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { result: ActivityResult ->  })

        // The second argument selects the action run on click
        findViewById<View>(R.id.ivBack).setOnClickListener(HelpDetailsClickListener(this, 0))

        // TYPE selects the help topic that is shown
        val type = getIntent().getIntExtra("TYPE", -1)
        // Every branch follows the same steps: find the container, clear it, then append rows in
        // display order, since addView places each child after the last. There is no else branch,
        // so -1 or any unlisted type adds nothing.
        when (type) {
            1 -> {
                val linContainer = findViewById<LinearLayout>(R.id.linContainer)
                // Clearing removes the children declared in the layout file, so only this topic's
                // rows remain.
                linContainer.removeAllViews()

                // With a null parent, the row root's layout_ attributes are not applied, and
                // addView gives the row the container's default layout params. Each topic, except
                // type 100, opens with a manual_item_challenge_type row.
                val linFaceId = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge_type, null)
                val txtFaceId = linFaceId.findViewById<TextView>(R.id.txtContent)
                txtFaceId.setText(getString(R.string.manual_lock_screen_password_method))
                // Each inflated row is added at once. A view can have only one parent, so adding
                // one inflated view for two entries would throw IllegalStateException.
                linContainer.addView(linFaceId)

                // Topic 1 adds nine rows in all: the opening row, then four pairs of a
                // manual_item_challenge_one row followed by a manual_item_challenge row, each row
                // with its own string.
                val linLockScreenPassword = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge_one, null)
                val txtLockScreenPassword = linLockScreenPassword.findViewById<TextView>(R.id.txtContent)
                txtLockScreenPassword.setText(getString(R.string.manual_lock_screen_password_method_one))
                linContainer.addView(linLockScreenPassword)

                val linLockScreenPassword2 = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge, null)
                val txtLockScreenPassword2 = linLockScreenPassword2.findViewById<TextView>(R.id.txtContent)
                txtLockScreenPassword2.setText(getString(R.string.manual_lock_screen_password_method_one_one))
                linContainer.addView(linLockScreenPassword2)

                // Every row is reached through its txtContent child. If a row layout lacked that
                // id, findViewById would return null and setText would throw.
                val txtChallengeOneTwo = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge_one, null)
                val txtLockScreenPassword2Value = txtChallengeOneTwo.findViewById<TextView>(R.id.txtContent)
                txtLockScreenPassword2Value.setText(getString(R.string.manual_lock_screen_password_method_one_two))
                linContainer.addView(txtChallengeOneTwo)

                val txtSingleChallengeOneTwo = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge, null)
                val txtSingleChallengeOneTwoValue = txtSingleChallengeOneTwo.findViewById<TextView>(R.id.txtContent)
                txtSingleChallengeOneTwoValue.setText(getString(R.string.manual_lock_screen_password_method_one_one_one))
                linContainer.addView(txtSingleChallengeOneTwo)

                val txtChallengeOneThree = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge_one, null)
                val txtLockScreenPassword2ValueThree = txtChallengeOneThree.findViewById<TextView>(R.id.txtContent)
                txtLockScreenPassword2ValueThree.setText(getString(R.string.manual_lock_screen_password_method_one_two_two))
                linContainer.addView(txtChallengeOneThree)

                val txtSingleChallengeOneThree = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge, null)
                val txtSingleChallengeOneValueThree = txtSingleChallengeOneThree.findViewById<TextView>(R.id.txtContent)
                txtSingleChallengeOneValueThree.setText(getString(R.string.manual_lock_screen_password_method_one_one_one_one))
                linContainer.addView(txtSingleChallengeOneThree)

                val txtChallengeTwoOne = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge_one, null)
                val txtTitleValue = txtChallengeTwoOne.findViewById<TextView>(R.id.txtContent)
                txtTitleValue.setText(getString(R.string.manual_lock_screen_password_method_two_one))
                linContainer.addView(txtChallengeTwoOne)

                val txtChallengeTwoTwo = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge, null)
                val txtTitleValue2 = txtChallengeTwoTwo.findViewById<TextView>(R.id.txtContent)
                txtTitleValue2.setText(getString(R.string.manual_lock_screen_password_method_two_two))
                linContainer.addView(txtChallengeTwoTwo)
            }

            // Topic 2 puts two plain rows before its manual_item_challenge_one row and one after,
            // so its layouts do not alternate as topic 1's do.
            2 -> {
                val linContainer = findViewById<LinearLayout>(R.id.linContainer)
                linContainer.removeAllViews()

                val txtPowerSaving = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge_type, null)
                val txtTitlePowerSaving = txtPowerSaving.findViewById<TextView>(R.id.txtContent)
                txtTitlePowerSaving.setText(getString(R.string.power_saving))
                linContainer.addView(txtPowerSaving)

                val txtPowerSavingInfo = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge, null)
                val txtTitlePowerSavingInfo = txtPowerSavingInfo.findViewById<TextView>(R.id.txtContent)
                txtTitlePowerSavingInfo.setText(getString(R.string.manual_power_saving_info))
                linContainer.addView(txtPowerSavingInfo)

                val txtPowerSavingInfo2 = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge, null)
                val txtTitlePowerSavingInfo2 = txtPowerSavingInfo2.findViewById<TextView>(R.id.txtContent)
                txtTitlePowerSavingInfo2.setText(getString(R.string.manual_power_saving_info_2))
                linContainer.addView(txtPowerSavingInfo2)

                val txtPowerSavingSubtitle = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge_one, null)
                val txtTitlePowerSavingSubtitle = txtPowerSavingSubtitle.findViewById<TextView>(R.id.txtContent)
                txtTitlePowerSavingSubtitle.setText(getString(R.string.manual_power_saving_subtitle))
                linContainer.addView(txtPowerSavingSubtitle)

                val txtPowerSavingInfo3 = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge, null)
                val txtTitlePowerSavingInfo3 = txtPowerSavingInfo3.findViewById<TextView>(R.id.txtContent)
                txtTitlePowerSavingInfo3.setText(getString(R.string.manual_power_saving_info_3))
                linContainer.addView(txtPowerSavingInfo3)

                // txtSolution belongs to the activity layout, not to linContainer, so
                // removeAllViews never touches it. It is made visible only in the branches that
                // use it.
                val txtPowerUseCourse = findViewById<TextView>(R.id.txtSolution)
                txtPowerUseCourse.setText(getString(R.string.power_use_course))
                txtPowerUseCourse.setVisibility(View.VISIBLE)

                // Code 1 marks this topic's solution text. Each topic that shows txtSolution
                // passes a different code.
                txtPowerUseCourse.setOnClickListener(HelpDetailsClickListener(this, 1))
            }

            // Topics 3, 5, 6 and 7 add rows only and leave txtSolution as the layout declares it.
            // Topic 3 uses the two-row form, an opening row and one plain row, which topics 5 and
            // 6 repeat.
            3 -> {
                val linContainer = findViewById<LinearLayout>(R.id.linContainer)
                linContainer.removeAllViews()

                val txtAppProtection = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge_type, null)
                val txtTitleAppProtection = txtAppProtection.findViewById<TextView>(R.id.txtContent)
                txtTitleAppProtection.setText(getString(R.string.app_protection))
                linContainer.addView(txtAppProtection)

                val txtAppProtectionInfo = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge, null)
                val txtTitleAppProtectionInfo = txtAppProtectionInfo.findViewById<TextView>(R.id.txtContent)
                txtTitleAppProtectionInfo.setText(getString(R.string.manual_app_protection_info))
                linContainer.addView(txtAppProtectionInfo)
            }

            // Topic 4 opens with the video_management string and gives its solution text code 2.
            4 -> {
                val linContainer = findViewById<LinearLayout>(R.id.linContainer)
                linContainer.removeAllViews()

                val txtVideoList = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge_type, null)
                val txtTitleVideoList = txtVideoList.findViewById<TextView>(R.id.txtContent)
                txtTitleVideoList.setText(getString(R.string.video_management))
                linContainer.addView(txtVideoList)

                val txtVideoListInfo = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge, null)
                val txtTitleVideoListInfo = txtVideoListInfo.findViewById<TextView>(R.id.txtContent)
                txtTitleVideoListInfo.setText(getString(R.string.manual_video_list_info))
                linContainer.addView(txtVideoListInfo)

                // The same txtSolution view serves every topic. Only one branch runs per onCreate,
                // so its text and listener are set once.
                val txtVideoWatch = findViewById<TextView>(R.id.txtSolution)
                txtVideoWatch.setText(getString(R.string.watch_video))
                txtVideoWatch.setVisibility(View.VISIBLE)

                txtVideoWatch.setOnClickListener(HelpDetailsClickListener(this, 2))
            }

            5 -> {
                val linContainer = findViewById<LinearLayout>(R.id.linContainer)
                linContainer.removeAllViews()

                val txtLoginManagement = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge_type, null)
                val txtTitleLoginManagement = txtLoginManagement.findViewById<TextView>(R.id.txtContent)
                txtTitleLoginManagement.setText(getString(R.string.login_management))
                linContainer.addView(txtLoginManagement)

                val txtLoginManagementInfo = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge, null)
                val txtTitleLoginManagementInfo =
                    txtLoginManagementInfo.findViewById<TextView>(R.id.txtContent)
                txtTitleLoginManagementInfo.setText(getString(R.string.manual_login_management_info))
                linContainer.addView(txtLoginManagementInfo)
            }

            6 -> {
                val linContainer = findViewById<LinearLayout>(R.id.linContainer)
                linContainer.removeAllViews()

                val txtGoldManagement = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge_type, null)
                val txtTitleGoldManagement = txtGoldManagement.findViewById<TextView>(R.id.txtContent)
                txtTitleGoldManagement.setText(getString(R.string.gold_management))
                linContainer.addView(txtGoldManagement)

                val txtGoldManagementInfo = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge, null)
                val txtTitleGoldManagementInfo = txtGoldManagementInfo.findViewById<TextView>(R.id.txtContent)
                txtTitleGoldManagementInfo.setText(getString(R.string.manual_gold_management_info))
                linContainer.addView(txtGoldManagementInfo)
            }

            // Topic 7 adds a single opening row with no body rows.
            7 -> {
                val linContainer = findViewById<LinearLayout>(R.id.linContainer)
                linContainer.removeAllViews()

                val txtPayRecord = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge_type, null)
                val txtTitlePayRecord = txtPayRecord.findViewById<TextView>(R.id.txtContent)
                txtTitlePayRecord.setText(getString(R.string.gold_management))
                linContainer.addView(txtPayRecord)
            }

            // Types 101 and 100 lie outside the run from 1 to 7. Each value matches exactly one
            // branch, so the order of branches in when does not change the result.
            101 -> {
                val linContainer = findViewById<LinearLayout>(R.id.linContainer)
                linContainer.removeAllViews()

                val txtHelp = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge_type, null)
                val txtTitleHelp = txtHelp.findViewById<TextView>(R.id.txtContent)
                txtTitleHelp.setText(getString(R.string.manual_help_title))
                linContainer.addView(txtHelp)

                val txtHelpInfo = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge, null)
                val txtTitleHelpInfo = txtHelpInfo.findViewById<TextView>(R.id.txtContent)
                txtTitleHelpInfo.setText(getString(R.string.manual_help_info))
                linContainer.addView(txtHelpInfo)

                val txtHelpSolution = findViewById<TextView>(R.id.txtSolution)
                txtHelpSolution.setText(getString(R.string.manual_help_solution))
                txtHelpSolution.setVisibility(View.VISIBLE)

                // Code 3 here and 4 in the 100 branch show that listener codes are not derived
                // from the type number.
                txtHelpSolution.setOnClickListener(HelpDetailsClickListener(this, 3))
            }

            // Type 100 is the only topic without a manual_item_challenge_type row; it starts
            // directly with a plain manual_item_challenge row.
            100 -> {
                val linContainer = findViewById<LinearLayout>(R.id.linContainer)
                linContainer.removeAllViews()

                val txtNotice = LayoutInflater.from(this).inflate(R.layout.manual_item_challenge, null)
                val txtTitleNotice = txtNotice.findViewById<TextView>(R.id.txtContent)
                txtTitleNotice.setText(getString(R.string.manual_help_notice))
                linContainer.addView(txtNotice)

                val txtNoticeWatch = findViewById<TextView>(R.id.txtSolution)
                txtNoticeWatch.setText(getString(R.string.watch_video))
                txtNoticeWatch.setVisibility(View.VISIBLE)

                // This branch shares the watch_video label with topic 4 but passes code 4 instead
                // of 2.
                txtNoticeWatch.setOnClickListener(HelpDetailsClickListener(this, 4))
            }
        }
    }

    companion object {
        /**
         * JvmField exposes the value to Java callers as a plain static field instead of through a
         * companion getter.
         */
        @JvmField
        val DEFAULT_TYPE: Int = 0
    }
}
