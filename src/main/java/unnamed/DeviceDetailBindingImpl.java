/*
 * Binds a device-detail screen to a DeviceDetailViewModel by observing three of the model's
 * fields: the selected device info, a block-checked flag and a busy flag. Their values go into
 * text views, a switch, a signal image and the visibility of three areas. Each change path sets a
 * bit in dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits,
 * recomputes only the groups whose bits are set, and writes the results to the views. Empty or
 * "N/A" strings are shown as "--", and an empty current host name falls back to the plain host
 * name.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.divider.MaterialDivider;
import com.telvetor.zyxelone.model.data.sharedPreferences.EndDeviceInfo;
import com.telvetor.zyxelone.viewModel.devices.DeviceDetailViewModel;

public class DeviceDetailBindingImpl extends DeviceDetailBinding {

    /**
     * Maps the layout ids of views without binding expressions to their slot in the array built by
     * mapBindings. These fill slots 21–56; slots 0–20 hold the bound views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.layout_status_bar, 21);
        viewIndexes.put(R.id.startGuideline, 22);
        viewIndexes.put(R.id.endGuideline, 23);
        viewIndexes.put(R.id.img_back, 24);
        viewIndexes.put(R.id.img_next, 25);
        viewIndexes.put(R.id.layout_block_status, 26);
        viewIndexes.put(R.id.device_detail_area, 27);
        viewIndexes.put(R.id.device_area_barrier, 28);
        viewIndexes.put(R.id.txt_device_name_title, 29);
        viewIndexes.put(R.id.img_name_next, 30);
        viewIndexes.put(R.id.divider_device_name, 31);
        viewIndexes.put(R.id.txt_device_ip_title, 32);
        viewIndexes.put(R.id.divider_device_ip, 33);
        viewIndexes.put(R.id.txt_device_mac_title, 34);
        viewIndexes.put(R.id.group_device_lan_info, 35);
        viewIndexes.put(R.id.divider_device_model_top, 36);
        viewIndexes.put(R.id.txt_device_model_title, 37);
        viewIndexes.put(R.id.divider_device_model_bottom, 38);
        viewIndexes.put(R.id.txt_device_manufacturer_title, 39);
        viewIndexes.put(R.id.wifi_area_barrier, 40);
        viewIndexes.put(R.id.txt_device_wifi_name_title, 41);
        viewIndexes.put(R.id.divider_device_wifi_name, 42);
        viewIndexes.put(R.id.txt_device_wifi_band_title, 43);
        viewIndexes.put(R.id.divider_device_wifi_band, 44);
        viewIndexes.put(R.id.txt_device_wifi_channel_title, 45);
        viewIndexes.put(R.id.divider_device_wifi_channel, 46);
        viewIndexes.put(R.id.txt_device_max_speed_title, 47);
        viewIndexes.put(R.id.divider_device_max_speed, 48);
        viewIndexes.put(R.id.txt_device_rssi_strength_title, 49);
        viewIndexes.put(R.id.divider_device_model_top_wifi, 50);
        viewIndexes.put(R.id.group_device_wifi_info, 51);
        viewIndexes.put(R.id.txt_device_model_title_wifi, 52);
        viewIndexes.put(R.id.divider_device_model_bottom_wifi, 53);
        viewIndexes.put(R.id.txt_device_manufacturer_title_wifi, 54);
        viewIndexes.put(R.id.txt_device_profile_title, 55);
        viewIndexes.put(R.id.txt_block_title, 56);
    }

    /**
     * Pending-change bits, always read and written under synchronized(this): 1 for a device-info
     * change, 2 for block-checked, 4 for busy, 8 for a new view model and 16 for a full
     * invalidation. Bits above 16 appear only in executeBindings' local copy and are never stored
     * here.
     */
    public long dirtyFlags;

    /**
     * Builds the 57-slot view array (indices 0–56) from the root view and viewIndexes, then hands
     * it to the main constructor.
     */
    public DeviceDetailBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 57, null, viewIndexes));
    }

    /**
     * The 3 passed to super is the number of observer slots, matching the localFieldIds 0–2 used
     * by updateRegistration and onFieldChange. Each view argument is cast from a fixed array slot,
     * so the slot numbers must stay in step with viewIndexes and the layout.
     */
    public DeviceDetailBindingImpl(DataBindingComponent component,
                                   View view, Object[] objects) {
        super(component, view, 3
                , (Barrier) objects[28]
                , (ConstraintLayout) objects[27]
                , (ConstraintLayout) objects[19]
                , (ScrollView) objects[0]
                , (ConstraintLayout) objects[17]
                , (ConstraintLayout) objects[9]
                , (MaterialDivider) objects[33]
                , (MaterialDivider) objects[48]
                , (MaterialDivider) objects[38]
                , (MaterialDivider) objects[53]
                , (MaterialDivider) objects[36]
                , (MaterialDivider) objects[50]
                , (MaterialDivider) objects[31]
                , (MaterialDivider) objects[44]
                , (MaterialDivider) objects[46]
                , (MaterialDivider) objects[42]
                , (Guideline) objects[23]
                , (Group) objects[35]
                , (Group) objects[51]
                , (ImageView) objects[24]
                , (ImageView) objects[2]
                , (ImageView) objects[30]
                , (ImageView) objects[25]
                , (LinearLayout) objects[26]
                , (ConstraintLayout) objects[21]
                , (Guideline) objects[22]
                , (Switch) objects[20]
                , (TextView) objects[56]
                , (TextView) objects[4]
                , (TextView) objects[5]
                , (TextView) objects[32]
                , (TextView) objects[6]
                , (TextView) objects[34]
                , (TextView) objects[8]
                , (TextView) objects[16]
                , (TextView) objects[39]
                , (TextView) objects[54]
                , (TextView) objects[13]
                , (TextView) objects[47]
                , (TextView) objects[7]
                , (TextView) objects[15]
                , (TextView) objects[37]
                , (TextView) objects[52]
                , (TextView) objects[3]
                , (TextView) objects[29]
                , (TextView) objects[18]
                , (TextView) objects[55]
                , (TextView) objects[14]
                , (TextView) objects[49]
                , (TextView) objects[11]
                , (TextView) objects[43]
                , (TextView) objects[12]
                , (TextView) objects[45]
                , (TextView) objects[10]
                , (TextView) objects[41]
                , (TextView) objects[1]
                , (Barrier) objects[40]
        );
        // -1 marks every bit dirty during construction; invalidateAll at the end replaces it with
        // 16.
        this.dirtyFlags = -1L;
        // Clears the binding tags that the bound views carried for mapping, now that they are held
        // in fields.
        this.blockArea.setTag(null);
        this.deviceScrollView.setTag(null);
        this.profileArea.setTag(null);
        this.wifiArea.setTag(null);
        this.imgSignal.setTag(null);
        this.switchBlock.setTag(null);
        this.txtDeviceName.setTag(null);
        this.txtDeviceIp.setTag(null);
        this.txtDeviceMac.setTag(null);
        this.txtDeviceManufacturer.setTag(null);
        this.txtDeviceManufacturerWifi.setTag(null);
        this.txtDeviceMaxSpeed.setTag(null);
        this.txtDeviceModel.setTag(null);
        this.txtDeviceModelWifi.setTag(null);
        this.txtBlockStatus.setTag(null);
        this.txtDeviceProfile.setTag(null);
        this.txtDeviceRssiStrength.setTag(null);
        this.txtDeviceWifiBand.setTag(null);
        this.txtDeviceWifiChannel.setTag(null);
        this.txtDeviceWifiName.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 16 and requests the first pass, which fills every view from whatever
        // model is set by then (none yet, so the first pass shows defaults).
        invalidateAll();
    }

    /**
     * Stores the model and sets bit 8, which lies in all three group masks (0x19, 0x1a, 0x1c). The
     * next pass therefore re-reads every field from the new model and moves all three observer
     * registrations to it. A null model unregisters them and shows defaults.
     */
    @Override
    public void setViewModel(DeviceDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange slot 0. Only fieldId 0, a whole-value change, sets bit 1 and
     * returns true so a rebind follows; any other fieldId returns false and schedules nothing.
     */
    public final boolean onChangeSelectedDeviceInfo(ObservableField<EndDeviceInfo> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is the field returned by getBlockChecked. Its bit 2 lies only in the 0x1a mask, so
     * only the block area's visibility is recomputed.
     */
    public final boolean onChangeShowBlockArea(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is the field returned by getBusy. Its bit 4 lies only in the 0x1c mask, so only the
     * profile area's visibility is recomputed.
     */
    public final boolean onChangeShowProfileArea(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears dirtyFlags under the lock, so a change arriving while views are being
     * written sets fresh bits for another pass. Branch bits above bit 4 are then ORed into the
     * local copy to record which side each test took. Later steps test those bits instead of
     * repeating the comparisons, for example skipping an "N/A" check on a string already known to
     * be empty.
     */
    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once per pass; with a null model every field below is null, and every value takes
        // its default.
        DeviceDetailViewModel model = this.viewModel;
        boolean macEmpty;
        boolean ipEmpty;
        boolean wifiSsidEmpty;
        String rssi;
        EndDeviceInfo info;
        String profile;
        String wifiBand;
        boolean rssiEmpty;
        boolean hasCurrentHostName;
        boolean blocked;
        boolean blockStatus;
        int blockAreaVisibility;
        boolean modelEmpty;
        boolean profileEmpty;
        boolean manufacturerEmpty;
        String ipAddress;
        boolean wifiBandEmpty;
        int profileAreaVisibility;
        String maxSpeed;
        int wifiAreaVisibility;
        String wifiChannelText;
        String deviceModel;
        boolean maxSpeedEmpty;
        String manufacturer;
        String currentHostName;
        String macAddress;
        String wifiSSID;
        // Dirty bits: 0x19 device info, 0x1a block area visibility, 0x1c profile area visibility
        if ((0x1fL & flags) != 0L) {
            long infoDirty = flags & 0x19L;
            // 8 is View.GONE; the profile area uses it when the busy field is false.
            int goneVisibility = 8;
            // Device info is re-read only for bits 1, 8 or 16, that is 0x19; a pass triggered only
            // by bit 2 or 4 skips it.
            if (infoDirty != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.getSelectedDeviceInfo();
                } else {
                    field = null;
                }
                // Attaches observer slot 0 to the current field, replacing a registration on an
                // earlier field, so later changes come back through onFieldChange case 0; a null
                // field drops the registration.
                updateRegistration(0, field);
                if (field != null) {
                    info = (EndDeviceInfo) field.get();
                } else {
                    info = null;
                }
                int wifiChannel;
                String connectType;
                // A null info gives null strings, blockStatus false and channel 0, so the channel
                // view then shows "0".
                if (info != null) {
                    rssi = info.getRSSI();
                    wifiBand = info.getWifiBand();
                    profile = info.getProfile();
                    deviceModel = info.getModel();
                    blockStatus = info.getBlockStatus();
                    manufacturer = info.getManufacturer();
                    currentHostName = info.getCurrentHostName();
                    connectType = info.getConnectType();
                    macAddress = info.getMacAddress();
                    ipAddress = info.getIPAddress();
                    wifiChannel = info.getWifiChannel();
                    wifiSSID = info.getWifiSSID();
                    maxSpeed = info.getMaxSpeed();
                } else {
                    blockStatus = false;
                    wifiChannel = 0;
                    wifiBand = null;
                    profile = null;
                    rssi = null;
                    deviceModel = null;
                    currentHostName = null;
                    manufacturer = null;
                    connectType = null;
                    macAddress = null;
                    ipAddress = null;
                    wifiSSID = null;
                    maxSpeed = null;
                }
                // Records blockStatus as a bit; 0x2000000000, set only when not blocked, later
                // gates the read of the per-profile block status.
                if (infoDirty != 0L) {
                    if (blockStatus) {
                        flags = flags | 0x40000000L | 0x4000000000L;
                    } else {
                        flags = flags | 0x20000000L | 0x2000000000L;
                    }
                }
                // A null string does not count as empty here. It therefore skips the "--"
                // substitution for emptiness, fails the later null-guarded "N/A" test, and reaches
                // its view as null text.
                if (rssi != null) {
                    rssiEmpty = rssi.equals("");
                } else {
                    rssiEmpty = false;
                }
                if ((flags & 0x19L) != 0L) {
                    if (rssiEmpty) {
                        flags |= 0x400L;
                    } else {
                        flags |= 0x200L;
                    }
                }
                if (wifiBand != null) {
                    wifiBandEmpty = wifiBand.equals("");
                } else {
                    wifiBandEmpty = false;
                }
                if ((flags & 0x19L) != 0L) {
                    if (wifiBandEmpty) {
                        flags |= 0x1000000L;
                    } else {
                        flags |= 0x800000L;
                    }
                }
                if (profile != null) {
                    profileEmpty = profile.equals("");
                } else {
                    profileEmpty = false;
                }
                if ((flags & 0x19L) != 0L) {
                    if (profileEmpty) {
                        flags |= 0x1000000000000L;
                    } else {
                        flags |= 0x800000000000L;
                    }
                }
                if (deviceModel != null) {
                    modelEmpty = deviceModel.equals("");
                } else {
                    modelEmpty = false;
                }
                if ((flags & 0x19L) != 0L) {
                    if (modelEmpty) {
                        flags |= 0x10000000000L;
                    } else {
                        flags |= 0x8000000000L;
                    }
                }
                // Example: channel 6 becomes "6". The channel gets no empty or "N/A" substitution.
                wifiChannelText = Integer.toString(wifiChannel);
                if (manufacturer != null) {
                    manufacturerEmpty = manufacturer.equals("");
                } else {
                    manufacturerEmpty = false;
                }
                if ((flags & 0x19L) != 0L) {
                    if (manufacturerEmpty) {
                        flags |= 0x40000L;
                    } else {
                        flags |= 0x20000L;
                    }
                }
                // A null current host name is treated as present, so hasCurrentHostName stays true
                // and no fallback to getHostName happens.
                boolean hostNameEmpty;
                if (currentHostName != null) {
                    hostNameEmpty = currentHostName.isEmpty();
                } else {
                    hostNameEmpty = false;
                }
                boolean ethernet;
                // Only the exact string "Ethernet" hides the Wi-Fi area (GONE); null or any other
                // value leaves it visible (0).
                if (connectType != null) {
                    ethernet = connectType.equals("Ethernet");
                } else {
                    ethernet = false;
                }
                if ((flags & 0x19L) != 0L) {
                    flags |= ethernet ? 17592186044416L : 8796093022208L;
                }
                if (macAddress != null) {
                    macEmpty = macAddress.equals("");
                } else {
                    macEmpty = false;
                }
                if ((flags & 0x19L) != 0L) {
                    if (macEmpty) {
                        flags |= 0x1000L;
                    } else {
                        flags |= 0x800L;
                    }
                }
                if (ipAddress != null) {
                    ipEmpty = ipAddress.equals("");
                } else {
                    ipEmpty = false;
                }
                if ((flags & 0x19L) != 0L) {
                    if (ipEmpty) {
                        flags |= 0x100000000000000L;
                    } else {
                        flags |= 0x80000000000000L;
                    }
                }
                if (wifiSSID != null) {
                    wifiSsidEmpty = wifiSSID.equals("");
                } else {
                    wifiSsidEmpty = false;
                }
                if ((flags & 0x19L) != 0L) {
                    if (wifiSsidEmpty) {
                        flags |= 0x10000000L;
                    } else {
                        flags |= 0x8000000L;
                    }
                }
                if (maxSpeed != null) {
                    maxSpeedEmpty = maxSpeed.equals("");
                } else {
                    maxSpeedEmpty = false;
                }
                if ((flags & 0x19L) != 0L) {
                    if (maxSpeedEmpty) {
                        flags |= 0x400000L;
                    } else {
                        flags |= 0x200000L;
                    }
                }
                hasCurrentHostName = !hostNameEmpty;
                if (ethernet) {
                    wifiAreaVisibility = 8;
                } else {
                    wifiAreaVisibility = 0;
                }
                // Bit 0x800000000 is set only when the current host name is empty; it gates the
                // getHostName read that supplies the fallback name.
                if ((flags & 0x19L) != 0L) {
                    if (hasCurrentHostName) {
                        flags |= 0x1000000000L;
                    } else {
                        flags |= 0x800000000L;
                    }
                }
                // blocked keeps blockStatus so that, when true, profileBlockStatus can later be
                // forced to true.
                blocked = blockStatus;
            } else {
                wifiAreaVisibility = 0;
                manufacturerEmpty = false;
                rssiEmpty = false;
                maxSpeedEmpty = false;
                wifiBand = null;
                profile = null;
                modelEmpty = false;
                wifiChannelText = null;
                wifiBandEmpty = false;
                profileEmpty = false;
                info = null;
                rssi = null;
                deviceModel = null;
                blocked = false;
                blockStatus = false;
                hasCurrentHostName = false;
                currentHostName = null;
                manufacturer = null;
                macAddress = null;
                ipAddress = null;
                wifiSSID = null;
                macEmpty = false;
                ipEmpty = false;
                wifiSsidEmpty = false;
                maxSpeed = null;
            }
            // The block area is recomputed for bits 2, 8 or 16.
            long blockAreaDirty = flags & 0x1aL;
            if (blockAreaDirty != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.getBlockChecked();
                } else {
                    field = null;
                }
                // Observer slot 1 watches getBlockChecked; its changes arrive as
                // onChangeShowBlockArea.
                updateRegistration(1, field);
                // safeUnbox turns a null field or null value into false. The block area is
                // therefore GONE until the field holds true.
                boolean blockAreaShown = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (blockAreaDirty != 0L) {
                    flags |= blockAreaShown ? 4398046511104L : 2199023255552L;
                }
                if (!blockAreaShown) {
                    blockAreaVisibility = 8;
                } else {
                    blockAreaVisibility = 0;
                }
            } else {
                blockAreaVisibility = 0;
            }
            // The profile area is recomputed for bits 4, 8 or 16.
            long profileAreaDirty = flags & 0x1cL;
            if (profileAreaDirty != 0L) {
                ObservableField field;
                if (model != null) {
                    field = model.getBusy();
                } else {
                    field = null;
                }
                // Observer slot 2 watches getBusy. The profile area is visible (0) while it holds
                // true and GONE (8) when it is false or null.
                updateRegistration(2, field);
                boolean profileAreaShown = ViewDataBinding.safeUnbox(field != null ? (Boolean) field.get() : null);
                if (profileAreaDirty != 0L) {
                    flags |= profileAreaShown ? 1125899906842624L : 562949953421312L;
                }
                profileAreaVisibility = profileAreaShown ? 0 : goneVisibility;
            } else {
                profileAreaVisibility = 0;
            }
        } else {
            macAddress = null;
            manufacturer = null;
            manufacturerEmpty = false;
            rssiEmpty = false;
            maxSpeedEmpty = false;
            wifiBand = null;
            profile = null;
            wifiSSID = null;
            deviceModel = null;
            maxSpeed = null;
            ipAddress = null;
            info = null;
            rssi = null;
            wifiChannelText = null;
            wifiAreaVisibility = 0;
            profileAreaVisibility = 0;
            blocked = false;
            blockAreaVisibility = 0;
            hasCurrentHostName = false;
            currentHostName = null;
            profileEmpty = false;
            modelEmpty = false;
            wifiBandEmpty = false;
            macEmpty = false;
            ipEmpty = false;
            wifiSsidEmpty = false;
            blockStatus = false;
        }
        // Each "N/A" comparison below runs only if the branch bit from earlier shows the value was
        // non-empty. An empty value becomes its N/A flag directly in the next block instead.
        boolean wifiSsidNa;
        if ((flags & 0x8000000L) != 0L && wifiSSID != null) {
            wifiSsidNa = wifiSSID.equals("N/A");
        } else {
            wifiSsidNa = false;
        }
        boolean profileBlockStatus;
        // The per-profile block status is read only when the device's own blockStatus was false
        // (bit 0x2000000000). When blockStatus is true, profileBlockStatus is forced to true
        // further down.
        if ((flags & 0x2000000000L) != 0L && info != null) {
            profileBlockStatus = info.getProfileBlockStatus();
        } else {
            profileBlockStatus = false;
        }
        boolean maxSpeedNa;
        if ((flags & 0x200000L) != 0L && maxSpeed != null) {
            maxSpeedNa = maxSpeed.equals("N/A");
        } else {
            maxSpeedNa = false;
        }
        boolean manufacturerNa;
        if ((flags & 0x20000L) != 0L && manufacturer != null) {
            manufacturerNa = manufacturer.equals("N/A");
        } else {
            manufacturerNa = false;
        }
        // Fallback name, read only when the current host name was empty.
        String hostName = (flags & 0x800000000L) != 0L && info != null ? info.getHostName() : null;
        boolean wifiBandNa;
        if ((flags & 0x800000L) != 0L && wifiBand != null) {
            wifiBandNa = wifiBand.equals("N/A");
        } else {
            wifiBandNa = false;
        }
        boolean modelNa;
        if ((flags & 0x8000000000L) != 0L && deviceModel != null) {
            modelNa = deviceModel.equals("N/A");
        } else {
            modelNa = false;
        }
        boolean ipNa;
        if ((flags & 0x80000000000000L) != 0L && ipAddress != null) {
            ipNa = ipAddress.equals("N/A");
        } else {
            ipNa = false;
        }
        boolean rssiNa;
        if ((flags & 0x200L) != 0L && rssi != null) {
            rssiNa = rssi.equals("N/A");
        } else {
            rssiNa = false;
        }
        boolean profileNa;
        if ((flags & 0x800000000000L) != 0L && profile != null) {
            profileNa = profile.equals("N/A");
        } else {
            profileNa = false;
        }
        boolean macNa;
        if ((flags & 0x800L) != 0L && macAddress != null) {
            macNa = macAddress.equals("N/A");
        } else {
            macNa = false;
        }
        long textDirty = flags & 0x19L;
        Drawable signalDrawable;
        String blockText;
        // Folds each empty flag into its N/A flag, so "" and "N/A" both end up as "--". Example:
        // manufacturer "" sets manufacturerEmpty, then manufacturerNa, and the view shows "--";
        // any other non-null value is shown unchanged.
        if (textDirty != 0L) {
            if (rssiEmpty) {
                rssiNa = true;
            }
            if (macEmpty) {
                macNa = true;
            }
            if (manufacturerEmpty) {
                manufacturerNa = true;
            }
            if (maxSpeedEmpty) {
                maxSpeedNa = true;
            }
            if (wifiBandEmpty) {
                wifiBandNa = true;
            }
            if (wifiSsidEmpty) {
                wifiSsidNa = true;
            }
            // The replacement name may itself be null when info lacks a host name.
            if (!hasCurrentHostName) {
                currentHostName = hostName;
            }
            if (blocked) {
                profileBlockStatus = true;
            }
            if (modelEmpty) {
                modelNa = true;
            }
            if (profileEmpty) {
                profileNa = true;
            }
            if (ipEmpty) {
                ipNa = true;
            }
            // Further branch bits record each N/A outcome; like the earlier ones they live only in
            // the local flags and are never written back to dirtyFlags.
            if (textDirty != 0L) {
                flags |= rssiNa ? 1048576L : 524288L;
            }
            if ((flags & 0x19L) != 0L) {
                flags |= macNa ? 65536L : 32768L;
            }
            if ((flags & 0x19L) != 0L) {
                flags |= manufacturerNa ? 64L : 32L;
            }
            if ((flags & 0x19L) != 0L) {
                flags |= maxSpeedNa ? 70368744177664L : 35184372088832L;
            }
            if ((flags & 0x19L) != 0L) {
                flags |= wifiBandNa ? 18014398509481984L : 9007199254740992L;
            }
            if ((flags & 0x19L) != 0L) {
                flags |= wifiSsidNa ? 16384L : 8192L;
            }
            if ((flags & 0x19L) != 0L) {
                long withBlockFlag;
                long blockFlag;
                if (profileBlockStatus) {
                    withBlockFlag = flags | 0x100L;
                    blockFlag = 4503599627370496L;
                } else {
                    withBlockFlag = flags | 0x80L;
                    blockFlag = 2251799813685248L;
                }
                flags = withBlockFlag | blockFlag;
            }
            if ((flags & 0x19L) != 0L) {
                flags |= modelNa ? 4294967296L : 2147483648L;
            }
            if ((flags & 0x19L) != 0L) {
                flags |= profileNa ? 67108864L : 33554432L;
            }
            if ((flags & 0x19L) != 0L) {
                flags |= ipNa ? 17179869184L : 8589934592L;
            }
            // profileBlockStatus selects both the signal icon and the block or unblock label, and
            // both resources are loaded again on every device-info pass.
            signalDrawable = AppCompatResources.getDrawable(this.imgSignal.getContext(),
                    profileBlockStatus ? DrawableIds.main_icon_signal_too_far : DrawableIds.main_icon_signal_good);
            if (profileBlockStatus) {
                blockText = this.txtBlockStatus.getResources().getString(StringResourceIds.devices_detail_block);
            } else {
                blockText = this.txtBlockStatus.getResources().getString(StringResourceIds.devices_detail_unblock);
            }
        } else {
            blockText = null;
            macNa = false;
            signalDrawable = null;
            modelNa = false;
            currentHostName = null;
            manufacturerNa = false;
            wifiBandNa = false;
            maxSpeedNa = false;
            rssiNa = false;
            profileNa = false;
            wifiSsidNa = false;
            ipNa = false;
        }
        long viewDirty = flags & 0x19L;
        String maxSpeedText;
        String wifiBandText;
        String modelText;
        String manufacturerText;
        String ipText;
        String profileText;
        // manufacturerText and modelText each feed two views, the plain one and the Wi-Fi one, so
        // both rows always show the same value.
        if (viewDirty != 0L) {
            manufacturerText = manufacturerNa ? "--" : manufacturer;
            if (wifiSsidNa) {
                wifiSSID = "--";
            }
            if (macNa) {
                macAddress = "--";
            }
            if (rssiNa) {
                rssi = "--";
            }
            maxSpeedText = maxSpeedNa ? "--" : maxSpeed;
            wifiBandText = wifiBandNa ? "--" : wifiBand;
            modelText = modelNa ? "--" : deviceModel;
            ipText = ipNa ? "--" : ipAddress;
            profileText = profileNa ? "--" : profile;
        } else {
            macAddress = null;
            manufacturerText = null;
            modelText = null;
            profileText = null;
            wifiBandText = null;
            maxSpeedText = null;
            wifiSSID = null;
            ipText = null;
            rssi = null;
        }
        // Each visibility write is gated by its own group's mask, so a busy-field change (bit 4)
        // touches only profileArea.
        if ((flags & 0x1aL) != 0L) {
            this.blockArea.setVisibility(blockAreaVisibility);
        }
        if ((flags & 0x1cL) != 0L) {
            this.profileArea.setVisibility(profileAreaVisibility);
        }
        // All device-info writes happen together, only on passes with bit 1, 8 or 16.
        if (viewDirty != 0L) {
            this.wifiArea.setVisibility(wifiAreaVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.imgSignal, signalDrawable);
            // The switch follows blockStatus alone. The icon and label follow profileBlockStatus,
            // which can also be true from the profile while the switch stays off.
            CompoundButtonBindingAdapter.setChecked(this.switchBlock, blockStatus);
            // The same resolved name goes to both the name row and the screen title.
            TextViewBindingAdapter.setText(this.txtDeviceName, currentHostName);
            TextViewBindingAdapter.setText(this.txtDeviceIp, ipText);
            TextViewBindingAdapter.setText(this.txtDeviceMac, macAddress);
            TextViewBindingAdapter.setText(this.txtDeviceManufacturer, manufacturerText);
            TextViewBindingAdapter.setText(this.txtDeviceManufacturerWifi, manufacturerText);
            TextViewBindingAdapter.setText(this.txtDeviceMaxSpeed, maxSpeedText);
            TextViewBindingAdapter.setText(this.txtDeviceModel, modelText);
            TextViewBindingAdapter.setText(this.txtDeviceModelWifi, modelText);
            TextViewBindingAdapter.setText(this.txtBlockStatus, blockText);
            TextViewBindingAdapter.setText(this.txtDeviceProfile, profileText);
            TextViewBindingAdapter.setText(this.txtDeviceRssiStrength, rssi);
            TextViewBindingAdapter.setText(this.txtDeviceWifiBand, wifiBandText);
            TextViewBindingAdapter.setText(this.txtDeviceWifiChannel, wifiChannelText);
            TextViewBindingAdapter.setText(this.txtDeviceWifiName, wifiSSID);
            TextViewBindingAdapter.setText(this.txtTitle, currentHostName);
        }
    }

    /**
     * Routes observer callbacks by slot: 0 is device info, 1 block-checked, 2 busy. An unknown
     * slot returns false and sets no bits.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectedDeviceInfo((ObservableField<EndDeviceInfo>) object, fieldId);
            case 1:
                return onChangeShowBlockArea((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeShowProfileArea((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * True while any bit is pending, including after setViewModel or invalidateAll before the
     * rebind has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets bit 16 alone rather than ORing it in. That suffices because bit 16 lies in all three
     * masks and so forces every group to be recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }
}
