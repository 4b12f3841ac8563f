/*
 * Shows one bottom-sheet dialog whose layout is chosen by a dialog type. create packs every option
 * into the fragment arguments, and onCreateView unpacks them into fields. It then inflates the
 * shared view stub with one layout through a setup method per type, and afterwards wires the click
 * handlers. Each setup method assigns the lateinit view fields that bindClickListeners and the
 * handlers later read, so which fields exist depends on the type. Choices go back through the
 * DialogCallback listener together with buttonEvent, and onStart sizes and expands the sheet per
 * type.
 */
package com.telvetor.zyxelone.view.common.shareBottomDialog

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.telvetor.zyxelone.model.data.common.WiFiInfo
import com.telvetor.zyxelone.util.AppConfig
import java.io.Serializable
import unnamed.AppLogger
import com.telvetor.zyxelone.R
import unnamed.DialogCallback
import androidx.core.content.ContextCompat
import unnamed.FragmentViewStubBinding
import unnamed.DrawableIds as IconRes
import unnamed.ResourceIds as IdRes
import unnamed.LayoutIds as LayoutRes
import com.google.android.material.R.id as MaterialIdRes
import unnamed.StringResourceIds
import unnamed.WifiListAdapter

/**
 * Custom dialog that can show 1 image and upto 2 button
 */
class ShareBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set only by create and not stored in the arguments, so a fragment the system recreates from
     * its arguments has a null listener, and the safe calls below then report nothing.
     */
    var listener: DialogCallback? = null
    /**
     * Created in onCreateView and cleared in onDestroyView; the setup methods reach the view stub
     * only through getBinding.
     */
    private var binding: FragmentViewStubBinding? = null
    /**
     * The layout produced by the view stub; each setup method overwrites it and looks up its
     * widgets from it.
     */
    private lateinit var inflatedView: View
    private val logTag = ShareBottomDialogFragment::class.java.simpleName
    /**
     * False until the first onStart; it is kept only in this instance, not in the arguments.
     */
    private var dismissRequested = false

    /**
     * Assigned by whichever setup method runs. The share-list layout assigns only the title and
     * close views, so reading any other view field in that type throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var txtDialogTitle: TextView
    private lateinit var txtDialogContent: TextView
    private lateinit var btnPositive: Button
    private lateinit var btnNegative: Button
    private lateinit var imgClose: ImageView
    private lateinit var img: ImageView
    private lateinit var txtDialogMessage: TextView
    /**
     * Assigned only by the two share-Wi-Fi setup methods.
     */
    private lateinit var btnShareWifi24g: MaterialButton
    private lateinit var btnShareWifi5g: MaterialButton
    /**
     * Assigned only by the change-language setup.
     */
    private lateinit var checkBoxNederlands: MaterialCheckBox
    private lateinit var checkBoxEnglish: MaterialCheckBox

    /**
     * Drawable resource for the three image layouts, which dereference it with !!.
     */
    private var imageRes: Int? = null
    /**
     * Read only by the single-Wi-Fi layout.
     */
    private var imageUri: Uri? = null
    private var dialogType = AppConfig.DIALOG_TYPE.STYLE_NORMAL
    private var title = ""
    private var content = ""
    /**
     * Labels for the positive and negative buttons, in that order; setupButtons hides a button
     * whose index is past the end of this list.
     */
    private var buttonContents = listOf<String>()
    private var message = ""


    private var titles = listOf<String>()
    /**
     * Per-band text for the multi-Wi-Fi layout: index 0 is shown with the 5GHz button and index 1
     * with the 2.4GHz button.
     */
    private var contents = listOf<String>()
    /**
     * Parallel to contents: index 0 is the 5GHz image and index 1 the 2.4GHz image.
     */
    private var imageUris = listOf<Uri>()


    /**
     * Passed back unchanged with every callback, so the caller can tell which dialog answered.
     */
    var buttonEvent = AppConfig.DIALOG_BUTTON_EVENT.NONE

    /**
     * Payload whose meaning depends on the type: the language dialog compares it with "en", and
     * the share list casts it to WiFiInfo.
     */
    private var contentValue: Any? = null

    /**
     * Sent with onPositive. It holds "en" or "nl" for the language dialog, a band label for the
     * share-Wi-Fi dialogs, and stays empty for the other types.
     */
    private var selectedLanguage: String = ""

    companion object {
        /**
         * Puts every option in a Bundle so onCreateView can read it back, and sets only the
         * listener directly on the instance. Null lists are stored as empty lists, and an absent
         * image or URI list writes no key at all.
         */
        fun create(
            dialogType: AppConfig.DIALOG_TYPE = AppConfig.DIALOG_TYPE.STYLE_NORMAL,
            dialogTitle: String = "",
            dialogContent: String = "",
            dialogButtonContentArray: List<String> = listOf(),
            dialogImage: Int? = null,
            dialogImageUri: Uri? = null,
            dialogMessage: String? = "",
            dialogTitleArray: List<String>? = listOf(),
            dialogContentArray: List<String>? = listOf(),
            dialogImageUrlList: List<Uri>? = listOf(),
            dialogButtonEvent: AppConfig.DIALOG_BUTTON_EVENT = AppConfig.DIALOG_BUTTON_EVENT.NONE,
            contentValue: Any? = null,
            listener: DialogCallback
        ): ShareBottomDialogFragment {
            val dialog = ShareBottomDialogFragment()
            val args = Bundle().apply {
                putSerializable("dialogType", dialogType)
                putString("dialogTitle", dialogTitle)
                putString("dialogContent", dialogContent)
                // Copied into an ArrayList because putStringArrayList accepts only that type.
                putStringArrayList("dialogButtonContentArray", ArrayList(dialogButtonContentArray))
                // When no image is given no key is written, and getInt in onCreateView then reads
                // 0.
                dialogImage?.let {
                    putInt("dialogImage", it)
                }
                putString("dialogMessage", dialogMessage)
                putStringArrayList("dialogTitleArray", ArrayList(dialogTitleArray.orEmpty()))
                putStringArrayList("dialogContentArray", ArrayList(dialogContentArray.orEmpty()))
                putSerializable("dialogButtonEvent", dialogButtonEvent)
                // A value that is not Serializable is stored as null. The share list casts this
                // value back to WiFiInfo, so it needs a Serializable WiFiInfo here.
                putSerializable("contentValue", contentValue as? Serializable)
                dialogImageUri?.let {
                    putParcelable("dialogImageUri", it)
                }
                // URIs are stored as strings; onCreateView parses them back and reads a missing
                // key as an empty list.
                if (!dialogImageUrlList.isNullOrEmpty()) {
                    putStringArrayList("dialogImageUrlList", ArrayList(dialogImageUrlList.map { it.toString() }))
                }
            }
            dialog.arguments = args
            dialog.listener = listener
            return dialog
        }
    }

    private fun getBinding(): FragmentViewStubBinding {
        // Throws once binding has been cleared in onDestroyView, so view access is valid only between onCreateView and
        // onDestroyView.
        return binding!!
    }

    /**
     * Builds a vertical divider for a RecyclerView. If the drawable lookup returns null, the
     * default divider drawable of DividerItemDecoration stays in place.
     */
    fun createDivider(drawableID: Int): RecyclerView.ItemDecoration {
        val dividerItemDecoration = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        ContextCompat.getDrawable(requireContext(), drawableID)?.let { drawable ->
            dividerItemDecoration.setDrawable(drawable)
        }
        return dividerItemDecoration
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments every field keeps its default, so the type stays STYLE_NORMAL.
        arguments?.apply {
            // This cast throws if the key is missing; create always writes it.
            dialogType = getSerializable("dialogType") as AppConfig.DIALOG_TYPE
            title = getString("dialogTitle") ?: ""
            content = getString("dialogContent") ?: ""
            buttonContents = getStringArrayList("dialogButtonContentArray") ?: emptyList()
            // Bundle.getInt yields 0 when create wrote no image, so imageRes then holds 0 rather
            // than null.
            imageRes = getInt("dialogImage")
            message = getString("dialogMessage") ?: ""
            titles = getStringArrayList("dialogTitleArray") ?: emptyList()
            contents = getStringArrayList("dialogContentArray") ?: emptyList()
            buttonEvent = getSerializable("dialogButtonEvent") as AppConfig.DIALOG_BUTTON_EVENT
            contentValue = getSerializable("contentValue")
            imageUri = getParcelable("dialogImageUri")

            val uriStringList = getStringArrayList("dialogImageUrlList") ?: emptyList()
            // Reverses the toString done in create; an empty list gives an empty imageUris.
            imageUris = uriStringList.map { Uri.parse(it) }

        }
        // A dialog that was already shown closes itself when its view is recreated
        if (dismissRequested) {
            // dismiss does not end this method: the layout below is still inflated and its
            // listeners bound.
            dismiss()
        }

        // Must exist before the when below, because every setup method reaches the stub through
        // getBinding.
        binding = FragmentViewStubBinding.inflate(inflater, container, false)
        // A ViewStub can be inflated only once, so exactly one setup method runs per created view.
        when (dialogType) {
            AppConfig.DIALOG_TYPE.STYLE_NORMAL -> setupNormalDialog()

            AppConfig.DIALOG_TYPE.STYLE_SHOW_IMAGE -> setupShowImageDialog()

            AppConfig.DIALOG_TYPE.STYLE_SHOW_IMAGE_WITH_MESSAGE -> setupShowImageWithMessageDialog()

            AppConfig.DIALOG_TYPE.STYLE_SHOW_TIPS -> setupTipsDialog()

            AppConfig.DIALOG_TYPE.STYLE_SHARE_MULTI_WIFI_DIALOG -> setupShareMultiWifiDialog()

            AppConfig.DIALOG_TYPE.STYLE_SHARE_SINGLE_WIFI_DIALOG -> setupShareSingleWifiDialog()

            AppConfig.DIALOG_TYPE.STYLE_SHARE_WIFI_LIST -> setupShareWifiDialog()

            AppConfig.DIALOG_TYPE.STYLE_CHANGE_LANGUAGE -> setupChangeLanguageDialog()

            AppConfig.DIALOG_TYPE.STYLE_PERMISSION -> setupPermissionDialog()

            else -> {
                // Other types inflate nothing and leave every view field unset.
                Unit
            }
        }
        // Runs after setup because it reads the view fields that setup assigned.
        bindClickListeners()
        dialog?.setCanceledOnTouchOutside(false)
        return getBinding().root
    }

    private fun setupButtons(
        positive: Button,
        negative: Button
    ) {
        // Fills buttons by position. For example, buttonContents ["OK"] shows the positive button
        // labelled "OK" and hides the negative one, and an empty list hides both.
        listOf(positive, negative).forEachIndexed { index, button ->
            if (index < buttonContents.size) {
                button.text = buttonContents[index]
                button.visibility = View.VISIBLE
            } else {
                button.visibility = View.GONE
            }
        }
    }

    private fun bindClickListeners() {
        // The share-list layout has no positive or negative buttons, so only the close icon gets a
        // handler.
        if (dialogType == AppConfig.DIALOG_TYPE.STYLE_SHARE_WIFI_LIST) {
            imgClose.setOnClickListener(View.OnClickListener { onListCloseClick(it) })
        } else {
            if (dialogType == AppConfig.DIALOG_TYPE.STYLE_SHARE_MULTI_WIFI_DIALOG) {
                btnShareWifi5g.setOnClickListener(View.OnClickListener { onWifi5gClick(it) })
                btnShareWifi24g.setOnClickListener(View.OnClickListener { onWifi24gClick(it) })
            }
            // Seeds selectedLanguage from the checkbox state that setup derived from contentValue,
            // so pressing positive without touching a checkbox still sends "en" or "nl".
            if (dialogType == AppConfig.DIALOG_TYPE.STYLE_CHANGE_LANGUAGE) {
                if (checkBoxEnglish.isChecked) {
                    selectedLanguage = "en"
                } else if (checkBoxNederlands.isChecked) {
                    selectedLanguage = "nl"
                }
            }
            btnPositive.setOnClickListener(View.OnClickListener { onPositiveClick(it) })
            btnNegative.setOnClickListener(View.OnClickListener { onNegativeClick(it) })
            imgClose.setOnClickListener(View.OnClickListener { onCloseClick(it) })
        }

    }

    private fun onDialogDismiss(dialog: DialogInterface?) {

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, getBinding throws until the next onCreateView.
        binding = null
    }

    private fun onListCloseClick(view: View) {
        // Closing the list reports onClose; a picked row instead reports onItemSelected from the
        // adapter callback.
        listener?.onClose(buttonEvent)
        dismiss()
    }

    /**
     * Switches the shown band to index 0 and restyles both buttons, so only one looks selected;
     * selectedLanguage carries the band label to onPositive.
     */
    private fun onWifi5gClick(view: View) {
        selectedLanguage = "Wi-Fi 5GHz"
        styleWifiButton(true, btnShareWifi5g)
        styleWifiButton(false, btnShareWifi24g)
        txtDialogContent.setText(contents[0])
        img.setImageURI(imageUris[0])
    }

    /**
     * Mirror of the 5GHz handler using index 1, so contents and imageUris need at least two
     * entries or this throws IndexOutOfBoundsException.
     */
    private fun onWifi24gClick(view: View) {
        selectedLanguage = "Wi-Fi 2.4GHz"
        styleWifiButton(false, btnShareWifi5g)
        styleWifiButton(true, btnShareWifi24g)
        txtDialogContent.setText(contents[1])
        img.setImageURI(imageUris[1])
    }

    /**
     * A selected button gets a colorPrimary fill, white text and a colorPrimary stroke. An
     * unselected button gets a transparent fill, with text_content for both text and stroke.
     */
    private fun styleWifiButton(isSelected: Boolean, button: MaterialButton) {
        val backgroundColor = if (isSelected) R.color.colorPrimary else android.R.color.transparent

        val textColor = if (isSelected) R.color.white else R.color.text_content

        val outlineColor = if (isSelected) R.color.colorPrimary else R.color.text_content

        button.setBackgroundColor(ContextCompat.getColor(requireContext(),backgroundColor))
        button.setTextColor(ContextCompat.getColor(requireContext(),textColor))
        button.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(),outlineColor)))
    }


    private fun onPositiveClick(view: View) {
        // Only the positive callback carries selectedLanguage; negative and close send just
        // buttonEvent.
        listener?.onPositive(buttonEvent, selectedLanguage)
        dismiss()
    }

    private fun onNegativeClick(view: View) {
        listener?.onNegative(buttonEvent)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        listener?.onClose(buttonEvent)
        dismiss()
    }

    /**
     * Keeps exactly one language checked. Checking English unchecks Dutch, which fires the Dutch
     * handler with false; English is already checked there, so that handler does nothing.
     * Unchecking English while Dutch is unchecked sets English back to checked.
     */
    private fun onEnglishCheckChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        AppLogger.log(logTag, "checkBoxEnglish isChecked:$isChecked")
        if (isChecked) {
            checkBoxNederlands.isChecked = false
            selectedLanguage = "en"
        } else if (!checkBoxNederlands.isChecked) {
            checkBoxEnglish.isChecked = true
            selectedLanguage = "en"
        }
    }

    /**
     * Same rule for Dutch: checking it clears English and selects "nl", and unchecking the only
     * checked box re-checks it.
     */
    private fun onNederlandsCheckChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        AppLogger.log(logTag, "checkBoxNederlands isChecked:$isChecked")
        if (isChecked) {
            checkBoxEnglish.isChecked = false
            selectedLanguage = "nl"
        } else if (!checkBoxEnglish.isChecked) {
            checkBoxNederlands.isChecked = true
            selectedLanguage = "nl"
        }
    }

    /**
     * performClick toggles the checkbox, so its change listener runs just as for a tap on the box
     * itself.
     */
    private fun onNederlandsLabelClick(view: View?) {
        checkBoxNederlands.performClick()
    }

    /**
     * Routes a tap on the English label through the checkbox, like the Dutch label above.
     */
    private fun onEnglishLabelClick(view: View?) {
        checkBoxEnglish.performClick()
    }

    private fun setupChangeLanguageDialog(){
        ((getBinding().viewStub).viewStub?.setLayoutResource(LayoutRes.fragment_dialog_change_language))
        // !! throws if the binding's stub reference is null, for example once it has already been
        // inflated.
        inflatedView = (getBinding().viewStub).viewStub?.inflate()!!
        txtDialogTitle = inflatedView.findViewById(IdRes.txt_dialog_title)
        btnPositive = inflatedView.findViewById(IdRes.btn_positive)
        btnNegative = inflatedView.findViewById(IdRes.btn_negative)
        imgClose = inflatedView.findViewById(IdRes.img_close)
        checkBoxNederlands = inflatedView.findViewById(IdRes.checkbox_nederlands)
        checkBoxEnglish = inflatedView.findViewById(IdRes.checkbox_english)
        var txtNederlands = inflatedView.findViewById<TextView>(IdRes.txt_nederlands)
        var txtEnglish = inflatedView.findViewById<TextView>(IdRes.txt_english)
        // "en" selects English; any other value, null included, selects Dutch. These assignments
        // come before the listeners are attached, so they do not trigger the change handlers.
        if (contentValue == "en") {
            checkBoxEnglish.isChecked = true
            checkBoxNederlands.isChecked = false
        } else {
            checkBoxEnglish.isChecked = false
            checkBoxNederlands.isChecked = true
        }
        checkBoxNederlands.setOnCheckedChangeListener { buttonView, isChecked ->
            onNederlandsCheckChanged(buttonView, isChecked)
        }
        checkBoxEnglish.setOnCheckedChangeListener { buttonView, isChecked ->
            onEnglishCheckChanged(buttonView, isChecked)
        }
        txtNederlands.setOnClickListener { view: View ->
            onNederlandsLabelClick(view)
        }
        txtEnglish.setOnClickListener { view: View ->
            onEnglishLabelClick(view)
        }
        txtDialogTitle.text = title
        // Only the title and buttons come from the arguments; the checkbox labels come from the
        // layout.
        setupButtons(btnPositive,btnNegative)
    }

    /**
     * STYLE_SHOW_IMAGE
     * image
     * content
     */
    private fun setupShowImageDialog() {
        ((getBinding().viewStub).viewStub?.setLayoutResource(
            LayoutRes.fragment_dialog_show_image
        ))
        // Same stub inflation as the other setup methods, here with the image layout.
        inflatedView = (getBinding().viewStub).viewStub?.inflate()!!

        txtDialogTitle = inflatedView.findViewById(IdRes.txt_dialog_title)
        txtDialogContent = inflatedView.findViewById(IdRes.txt_dialog_content)
        btnPositive = inflatedView.findViewById(IdRes.btn_positive)
        btnNegative = inflatedView.findViewById(IdRes.btn_negative)
        imgClose = inflatedView.findViewById(IdRes.img_close)
        img = inflatedView.findViewById(IdRes.img)

        txtDialogTitle.text = title
        txtDialogContent.text = content
        // Shows the drawable from imageRes next to the title and content arguments.
        img.setImageResource(imageRes!!)
        setupButtons(btnPositive,btnNegative)
    }

    /**
     * STYLE_SHOW_TIPS
     * image
     * description
     */
    private fun setupTipsDialog() {
        ((getBinding().viewStub).viewStub?.setLayoutResource(
            LayoutRes.fragment_dialog_tips
        ))
        inflatedView = (getBinding().viewStub).viewStub?.inflate()!!
        txtDialogTitle = inflatedView.findViewById(IdRes.txt_dialog_title)
        txtDialogContent = inflatedView.findViewById(IdRes.txt_dialog_content)
        btnPositive = inflatedView.findViewById(IdRes.btn_positive)
        btnNegative = inflatedView.findViewById(IdRes.btn_negative)
        imgClose = inflatedView.findViewById(IdRes.img_close)
        img = inflatedView.findViewById(IdRes.img)
        txtDialogTitle.text = title
        txtDialogContent.text = content
        // Fills the same fields as the show-image dialog but uses the tips layout, which onStart
        // then stretches to full height.
        img.setImageResource(imageRes!!)
        setupButtons(btnPositive,btnNegative)
    }

    /**
     * STYLE_SHOW_IMAGE_WITH_MESSAGE
     * image
     * title
     * message
     */
    private fun setupShowImageWithMessageDialog() {
        ((getBinding().viewStub).viewStub?.setLayoutResource(
            LayoutRes.fragment_dialog_show_image_with_message
        ))
        inflatedView = (getBinding().viewStub).viewStub?.inflate()!!
        txtDialogTitle = inflatedView.findViewById(IdRes.txt_dialog_title)
        txtDialogContent = inflatedView.findViewById(IdRes.txt_dialog_content)
        btnPositive = inflatedView.findViewById(IdRes.btn_positive)
        btnNegative = inflatedView.findViewById(IdRes.btn_negative)
        imgClose = inflatedView.findViewById(IdRes.img_close)
        img = inflatedView.findViewById(IdRes.img)
        txtDialogMessage = inflatedView.findViewById(IdRes.txt_dialog_message)

        txtDialogTitle.text = title
        txtDialogContent.text = content
        txtDialogMessage.text = message
        // Only this layout shows the message argument, below the title and content.
        img.setImageResource(imageRes!!)
        setupButtons(btnPositive, btnNegative)
    }

    /**
     * STYLE_PERMISSION
     * title
     * description
     */
    private fun setupPermissionDialog() {
        ((getBinding().viewStub).viewStub?.setLayoutResource(
            LayoutRes.fragment_dialog_permission
        ))

        inflatedView = (getBinding().viewStub).viewStub?.inflate()!!

        txtDialogTitle = inflatedView.findViewById(IdRes.txt_dialog_title)
        txtDialogContent = inflatedView.findViewById(IdRes.txt_dialog_content)
        btnPositive = inflatedView.findViewById(IdRes.btn_positive)
        btnNegative = inflatedView.findViewById(IdRes.btn_negative)
        imgClose = inflatedView.findViewById(IdRes.img_close)
        txtDialogTitle.text = title
        // Ignores the content argument: the text is a string resource parsed as HTML in compact
        // mode, so its markup is rendered as styled text.
        txtDialogContent.text =  Html.fromHtml(
            getString(StringResourceIds.explain_all_permission_content),
            Html.FROM_HTML_MODE_COMPACT
        )
        setupButtons(btnPositive,btnNegative)
    }

    /**
     * AppConfig.DIALOG_TYPE.STYLE_NORMAL
     * title
     * description
     */
    private fun setupNormalDialog() {
        ((getBinding().viewStub).viewStub?.setLayoutResource(
            LayoutRes.fragment_dialog_normal
        ))
        inflatedView = (getBinding().viewStub).viewStub?.inflate()!!
        txtDialogTitle = inflatedView.findViewById(IdRes.txt_dialog_title)
        txtDialogContent = inflatedView.findViewById(IdRes.txt_dialog_content)
        btnPositive = inflatedView.findViewById(IdRes.btn_positive)
        btnNegative = inflatedView.findViewById(IdRes.btn_negative)
        imgClose = inflatedView.findViewById(IdRes.img_close)
        txtDialogTitle.text = title
        txtDialogContent.text = content
        // The bold span is added only when content equals this string resource exactly. setSpan
        // needs the text to be at least four characters long, or it throws.
        if (content == getString(StringResourceIds.update_wifi_dialog_description)) {
            val ssb = SpannableStringBuilder(content)
            // Bold the first four characters
            ssb.setSpan(
                StyleSpan(Typeface.BOLD),
                0, 4,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            txtDialogContent.text = ssb
        }
        setupButtons(btnPositive,btnNegative)
    }

    /**
     * STYLE_SHARE_MULTI_WIFI_DIALOG
     * image and content per band, 5GHz shown first
     */
    private fun setupShareMultiWifiDialog() {
        ((getBinding().viewStub).viewStub?.setLayoutResource(
            LayoutRes.fragment_dialog_share_wifi_dialog
        ))
        inflatedView = (getBinding().viewStub).viewStub?.inflate()!!

        txtDialogTitle = inflatedView.findViewById(IdRes.txt_dialog_title)
        txtDialogContent = inflatedView.findViewById(IdRes.txt_dialog_content)
        btnPositive = inflatedView.findViewById(IdRes.btn_positive)
        btnNegative = inflatedView.findViewById(IdRes.btn_negative)
        imgClose = inflatedView.findViewById(IdRes.img_close)
        img = inflatedView.findViewById(IdRes.img)
        btnShareWifi5g = inflatedView.findViewById(IdRes.share_wifi_type_5g)
        btnShareWifi24g = inflatedView.findViewById(IdRes.share_wifi_type_24g)

        txtDialogTitle.text = title
        // Starts on the 5GHz entry, index 0, matching the 5G button being styled as selected
        // below. selectedLanguage starts on the 5GHz label to match.
        selectedLanguage = "Wi-Fi 5GHz"
        // Needs non-empty contents and imageUris, otherwise indexing throws
        // IndexOutOfBoundsException.
        txtDialogContent.text = contents[0]
        img.setImageURI(imageUris[0])
        styleWifiButton(true, btnShareWifi5g)
        styleWifiButton(false, btnShareWifi24g)
        setupButtons(btnPositive,btnNegative)
    }

    private fun setupShareWifiDialog() {
        ((getBinding().viewStub).viewStub?.setLayoutResource(
            LayoutRes.fragment_dialog_share_wifi_list
        ))
        inflatedView = (getBinding().viewStub).viewStub?.inflate()!!
        txtDialogTitle = inflatedView.findViewById(IdRes.txt_dialog_title)
        imgClose = inflatedView.findViewById(IdRes.img_close)
        // This cast throws if the view with that ID is not a RecyclerView.
        val rvWifiList = inflatedView.findViewById<View>(IdRes.layout_wifi_list) as RecyclerView

        txtDialogTitle.text = title
        // Throws if contentValue is null or not a WiFiInfo, for example when create got a value
        // that was not Serializable.
        val wifiInfo = contentValue as WiFiInfo

        val mainWifiList = mutableListOf<Pair<String, String>>()
        val guestWifiList = mutableListOf<Pair<String, String>>()
        val fullWifiList = mutableListOf<Pair<String, String>>()

        // Order of the list: main 5G, main 2.4G, guest 5G, guest 2.4G, each added only when that
        // band is enabled.
        if (wifiInfo.MainWifiEnable5G) {
            mainWifiList.add(Pair(wifiInfo.MainWifiSsid5G, wifiInfo.MainWifiPwd5G))
        }

        if (wifiInfo.MainWifiEnable24G) {
            mainWifiList.add(Pair(wifiInfo.MainWifiSsid24G, wifiInfo.MainWifiPwd24G))
        }
        if (wifiInfo.GuestWifiEnable5G) {
            guestWifiList.add(Pair(wifiInfo.GuestWiFiSsid5G, wifiInfo.GuestWiFiPwd5G))
        }
        if (wifiInfo.GuestWifiEnable24G) {
            guestWifiList.add(Pair(wifiInfo.GuestWiFiSsid24G, wifiInfo.GuestWiFiPwd24G))
        }
        fullWifiList.addAll(mainWifiList)
        fullWifiList.addAll(guestWifiList)

        // Keep only the first entry for each SSID
        val seen = HashSet<String>()
        val distinctList = ArrayList<Pair<String, String>>()
        // For example, if main 5G and main 2.4G both use the SSID "Home", only the 5G pair with
        // its password stays, because it was added first.
        for (item in fullWifiList) {
            if (seen.add(item.first)) distinctList.add(item)
        }

        rvWifiList.setHasFixedSize(true)
        rvWifiList.setLayoutManager(
            LinearLayoutManager(requireContext()))

        // The row position indexes distinctList, so the adapter must receive that same list; the
        // chosen SSID and password pair goes to onItemSelected before the dialog closes.
        rvWifiList.setAdapter(WifiListAdapter(distinctList) { list: String, position: Int ->
            listener?.onItemSelected(buttonEvent, distinctList[position])
            dismiss()
        })
        // Clears any earlier decorations so dividers do not pile up when this setup runs again.
        while (rvWifiList.itemDecorationCount > 0) {
            rvWifiList.removeItemDecorationAt(0)
        }
        // Spaces the rows with the transparent divider drawable built by createDivider.
        rvWifiList.addItemDecoration(createDivider(IconRes.transparent_divider))
    }

    /**
     * STYLE_SHARE_SINGLE_WIFI_DIALOG
     * title
     * content
     * image
     */
    private fun setupShareSingleWifiDialog() {
        ((getBinding().viewStub).viewStub?.setLayoutResource(
            LayoutRes.fragment_dialog_share_wifi_dialog
        ))
        inflatedView = (getBinding().viewStub).viewStub?.inflate()!!

        txtDialogTitle = inflatedView.findViewById(IdRes.txt_dialog_title)
        txtDialogContent = inflatedView.findViewById(IdRes.txt_dialog_content)
        btnPositive = inflatedView.findViewById(IdRes.btn_positive)
        btnNegative = inflatedView.findViewById(IdRes.btn_negative)
        imgClose = inflatedView.findViewById(IdRes.img_close)
        img = inflatedView.findViewById(IdRes.img)
        btnShareWifi5g = inflatedView.findViewById(IdRes.share_wifi_type_5g)
        btnShareWifi24g = inflatedView.findViewById(IdRes.share_wifi_type_24g)
        txtDialogTitle.text = title
        txtDialogContent.text = content
        // Shows one image from imageUri instead of the per-band images, and the band buttons below
        // are hidden.
        img.setImageURI(imageUri)
        btnShareWifi5g.visibility = View.GONE
        btnShareWifi24g.visibility = View.GONE
        setupButtons(btnPositive,btnNegative)
        // With no band buttons to choose from, onPositive always receives the 2.4GHz label.
        selectedLanguage = "Wi-Fi 2.4GHz"
    }

    override fun onStart() {
        super.onStart()
        // Together with the check in onCreateView, this flag makes a recreated view take the path that runs
        // before inflation.
        if (!dismissRequested) {
            // Remember that the dialog has been shown
            dismissRequested = true
        }
        // Finds the sheet container that the Material bottom-sheet dialog creates; !! throws if
        // the dialog is null.
        val bottomSheet = dialog?.findViewById<FrameLayout>(MaterialIdRes.design_bottom_sheet)!!
        val behavior: BottomSheetBehavior<FrameLayout>

        // Tips fill the screen height, with a fixed peek height of 3000 pixels.
        if (dialogType == AppConfig.DIALOG_TYPE.STYLE_SHOW_TIPS) {
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.peekHeight = 3000

        } else if(dialogType == AppConfig.DIALOG_TYPE.STYLE_PERMISSION){
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isFitToContents = false
            behavior.skipCollapsed = true
            behavior.isHideable = false
            return
        } else {
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            behavior = BottomSheetBehavior.from(bottomSheet)
        }

        // Tips and every other type except permission open fully expanded.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
