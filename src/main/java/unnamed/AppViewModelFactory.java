/*
 * Builds the app's view models on demand for a ViewModelProvider. Each call to create tests the
 * requested class against a fixed chain of known view model types and returns a fresh instance of
 * the first match. Every branch passes the same stored Application to the new view model's
 * constructor, so that field must be set, normally through the one-argument constructor, before
 * create runs. Matching is by subtype rather than equality, so the order of the chain decides the
 * result when a request names a supertype. A class that matches no candidate ends in an
 * IllegalArgumentException.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.telvetor.zyxelone.viewModel.SharedApiViewModel;
import com.telvetor.zyxelone.viewModel.SharedViewModel;
import com.telvetor.zyxelone.viewModel.SplashViewModel;
import com.telvetor.zyxelone.viewModel.common.ConnectingToDeviceViewModel;
import com.telvetor.zyxelone.viewModel.common.TroubleShootingViewModel;
import com.telvetor.zyxelone.viewModel.devices.DeviceDetailViewModel;
import com.telvetor.zyxelone.viewModel.devices.DeviceListViewModel;
import com.telvetor.zyxelone.viewModel.devices.DeviceRenameViewModel;
import com.telvetor.zyxelone.viewModel.home.HomeViewModel;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderAnalyzingSignalViewModel;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderConnectingViewModel;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderFindBestLocationViewModel;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderInstallTipsSelectConnectTypeViewModel;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderManualFindModelViewModel;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderManualSetupModelViewModel;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderNameMeshViewModel;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderPlacementTipsViewModel;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderPowerUpTipsViewModel;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderRepositionTipsViewModel;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderScanQrcodeViewModel;
import com.telvetor.zyxelone.viewModel.home.extender.ExtenderSomethingWrongTipsViewModel;
import com.telvetor.zyxelone.viewModel.home.message.MessageAddNewViewModel;
import com.telvetor.zyxelone.viewModel.home.message.MessageChatViewModel;
import com.telvetor.zyxelone.viewModel.home.message.MessageListViewModel;
import com.telvetor.zyxelone.viewModel.install.AnalyzingSignalViewModel;
import com.telvetor.zyxelone.viewModel.install.CompassViewModel;
import com.telvetor.zyxelone.viewModel.install.ConnectWiFiNetworkViewModel;
import com.telvetor.zyxelone.viewModel.install.LoginViewModel;
import com.telvetor.zyxelone.viewModel.install.PlacementTipsViewModel;
import com.telvetor.zyxelone.viewModel.install.SelectServicesViewModel;
import com.telvetor.zyxelone.viewModel.install.StartLoginViewModel;
import com.telvetor.zyxelone.viewModel.install.manual.ManualDeviceLoginViewModel;
import com.telvetor.zyxelone.viewModel.install.manual.ManualLoginVerifyViewModel;
import com.telvetor.zyxelone.viewModel.install.manual.ManualSetupWiFiViewModel;
import com.telvetor.zyxelone.viewModel.more.APNConfigurationViewModel;
import com.telvetor.zyxelone.viewModel.more.AboutViewModel;
import com.telvetor.zyxelone.viewModel.more.ChangePasswordViewModel;
import com.telvetor.zyxelone.viewModel.more.DataRoamingViewModel;
import com.telvetor.zyxelone.viewModel.more.EthernetWanViewModel;
import com.telvetor.zyxelone.viewModel.more.HelpViewModel;
import com.telvetor.zyxelone.viewModel.more.MobileDataViewModel;
import com.telvetor.zyxelone.viewModel.more.MoreViewModel;
import com.telvetor.zyxelone.viewModel.more.PowerMonitorViewModel;
import com.telvetor.zyxelone.viewModel.more.SettingsViewModel;
import com.telvetor.zyxelone.viewModel.more.parentalcontrol.ParentalControlCreateProfileViewModel;
import com.telvetor.zyxelone.viewModel.more.parentalcontrol.ParentalControlProfileDetailViewModel;
import com.telvetor.zyxelone.viewModel.more.parentalcontrol.ParentalControlViewModel;
import com.telvetor.zyxelone.viewModel.more.sim.SimAndPinViewModel;
import com.telvetor.zyxelone.viewModel.more.sim.SimChangePinViewModel;
import com.telvetor.zyxelone.viewModel.more.sim.SimEnterPukViewModel;
import com.telvetor.zyxelone.viewModel.more.sim.SimPinProtectionViewModel;
import com.telvetor.zyxelone.viewModel.more.sim.SimUnlockPinViewModel;
import com.telvetor.zyxelone.viewModel.more.speedtest.SpeedTestHistoryViewModel;
import com.telvetor.zyxelone.viewModel.more.speedtest.SpeedTestViewModel;
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceDetailViewModel;
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceLedLightsViewModel;
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceListViewModel;
import com.telvetor.zyxelone.viewModel.more.zyxeldevice.TelvetorDeviceRenameViewModel;
import com.telvetor.zyxelone.viewModel.network.NetworkGuestWiFiIsolationViewModel;
import com.telvetor.zyxelone.viewModel.network.NetworkTopologyViewModel;
import com.telvetor.zyxelone.viewModel.network.NetworkViewModel;

/**
 * NewInstanceFactory is extended only for its Factory type; create below replaces its reflective
 * construction entirely and never calls super, so every supported view model needs its own branch
 * here.
 */
public final class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * Handed unchanged to every view model built by create; the field is public and not final, so
     * its value at the moment of each create call, not at construction, is what the new instance
     * receives.
     */
    public Application application;
    /**
     * Leaves application null, so view models made through such a factory are constructed with a
     * null Application unless the field is assigned before create runs.
     */
    public AppViewModelFactory() {}
    /**
     * Usual entry point: the Application given here becomes the single argument of every
     * constructor call in create.
     */
    public AppViewModelFactory(Application application) {
        // Runs the empty constructor first; it adds nothing beyond the implicit super call, so the
        // assignment below is the only state set up.
        this();
        this.application = application;
    }

    // Creates the view model matching the requested class, in a fixed lookup order.
    @Override
    public ViewModel create(final Class modelClass) {
        // isAssignableFrom is called on the requested class, so a branch matches when its own
        // class is the requested class or a subtype of it. Every class built here must extend
        // ViewModel for the return to compile. So a request for ViewModel.class itself
        // matches this first branch and always yields a SharedViewModel.
        if (modelClass.isAssignableFrom(SharedViewModel.class)) {
            // A fresh object is built on every call; reuse of one instance per owner comes from
            // ViewModelProvider, which consults its ViewModelStore and calls the factory only when
            // nothing is stored under the key.
            return new SharedViewModel(application);
        }
        // The subtype rule reaches beyond view models: modelClass is a raw Class, so even
        // create(Object.class) is caught by the first branch, and a null modelClass throws
        // NullPointerException at that first test before any branch is tried.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            // Every branch passes the same application field and nothing else, so anything further
            // a view model needs must be reachable from that Application.
            return new LoginViewModel(application);
        }
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            return new HomeViewModel(application);
        }

        // Tests run strictly top to bottom and stop at the first match, so the cost of a lookup
        // grows with a type's position; a type near the end is found only after every earlier
        // candidate has been rejected.
        if (modelClass.isAssignableFrom(NetworkViewModel.class)) {
            return new NetworkViewModel(application);
        }

        if (modelClass.isAssignableFrom(DeviceListViewModel.class)) {
            return new DeviceListViewModel(application);
        }

        if (modelClass.isAssignableFrom(DeviceDetailViewModel.class)) {
            return new DeviceDetailViewModel(application);
        }

        // Order example: suppose class B extends class A and B's branch comes first.
        // create(A.class) then returns a B, because A.isAssignableFrom(B.class) is true, while
        // create(B.class) skips A's branch since B.isAssignableFrom(A.class) is false.
        if (modelClass.isAssignableFrom(AnalyzingSignalViewModel.class)) {
            return new AnalyzingSignalViewModel(application);
        }

        // By that rule, putting a supertype's branch ahead of all its subtypes' branches lets a
        // request for either get exactly its own class; the order of this pair matters only if one
        // of the two extends the other.
        if (modelClass.isAssignableFrom(AnalyzingSignalStateViewModel.class)) {
            return new AnalyzingSignalStateViewModel(application);
        }
        if (modelClass.isAssignableFrom(StartLoginViewModel.class)) {
            return new StartLoginViewModel(application);
        }
        if (modelClass.isAssignableFrom(SplashViewModel.class)) {
            return new SplashViewModel(application);
        }
        if (modelClass.isAssignableFrom(ManualLoginVerifyViewModel.class)) {
            return new ManualLoginVerifyViewModel(application);
        }

        if (modelClass.isAssignableFrom(PlacementTipsViewModel.class)) {
            return new PlacementTipsViewModel(application);
        }

        if (modelClass.isAssignableFrom(PlacementTipsStateViewModel.class)) {
            return new PlacementTipsStateViewModel(application);
        }

        // Branches from different imported packages are interleaved rather than grouped; since no
        // branch depends on another except through the subtype rule, a new candidate may go
        // anywhere that keeps each supertype ahead of its subtypes.
        if (modelClass.isAssignableFrom(ExtenderScanQrcodeViewModel.class)) {
            return new ExtenderScanQrcodeViewModel(application);
        }

        if (modelClass.isAssignableFrom(ExtenderManualFindModelViewModel.class)) {
            return new ExtenderManualFindModelViewModel(application);
        }
        if (modelClass.isAssignableFrom(ExtenderConnectingViewModel.class)) {
            return new ExtenderConnectingViewModel(application);
        }
        // DeviceRenameViewModel and TelvetorDeviceRenameViewModel further down are separate
        // candidates; a request for one is answered by the other only if they are related by
        // inheritance.
        if (modelClass.isAssignableFrom(DeviceRenameViewModel.class)) {
            return new DeviceRenameViewModel(application);
        }
        if (modelClass.isAssignableFrom(TelvetorDeviceListViewModel.class)) {
            return new TelvetorDeviceListViewModel(application);
        }
        if (modelClass.isAssignableFrom(ExtenderNameMeshViewModel.class)) {
            return new ExtenderNameMeshViewModel(application);
        }
        if (modelClass.isAssignableFrom(ExtenderFindBestLocationViewModel.class)) {
            return new ExtenderFindBestLocationViewModel(application);
        }
        if (modelClass.isAssignableFrom(TelvetorDeviceDetailViewModel.class)) {
            return new TelvetorDeviceDetailViewModel(application);
        }
        if (modelClass.isAssignableFrom(ExtenderPowerUpTipsViewModel.class)) {
            return new ExtenderPowerUpTipsViewModel(application);
        }

        if (modelClass.isAssignableFrom(ExtenderAnalyzingSignalViewModel.class)) {
            return new ExtenderAnalyzingSignalViewModel(application);
        }

        if (modelClass.isAssignableFrom(ExtenderRepositionTipsViewModel.class)) {
            return new ExtenderRepositionTipsViewModel(application);
        }

        if (modelClass.isAssignableFrom(TelvetorDeviceRenameViewModel.class)) {
            return new TelvetorDeviceRenameViewModel(application);
        }

        if (modelClass.isAssignableFrom(ConnectingToDeviceViewModel.class)) {
            return new ConnectingToDeviceViewModel(application);
        }

        if (modelClass.isAssignableFrom(ExtenderInstallTipsSelectConnectTypeViewModel.class)) {
            return new ExtenderInstallTipsSelectConnectTypeViewModel(application);
        }
        if (modelClass.isAssignableFrom(ExtenderSomethingWrongTipsViewModel.class)) {
            return new ExtenderSomethingWrongTipsViewModel(application);
        }

        if (modelClass.isAssignableFrom(ExtenderPlacementTipsViewModel.class)) {
            return new ExtenderPlacementTipsViewModel(application);
        }

        // These four speed-test candidates are tested before SpeedTestViewModel further down, so
        // if any of them extends SpeedTestViewModel, create(SpeedTestViewModel.class) returns that
        // subclass rather than a plain SpeedTestViewModel.
        if (modelClass.isAssignableFrom(SpeedTestHistoryViewModel.class)) {
            return new SpeedTestHistoryViewModel(application);
        }

        if (modelClass.isAssignableFrom(SpeedTestStateViewModel.class)) {
            return new SpeedTestStateViewModel(application);
        }

        if (modelClass.isAssignableFrom(SpeedTestResultViewModel.class)) {
            return new SpeedTestResultViewModel(application);
        }

        if (modelClass.isAssignableFrom(SpeedTestSettingsViewModel.class)) {
            return new SpeedTestSettingsViewModel(application);
        }

        if (modelClass.isAssignableFrom(TroubleShootingViewModel.class)) {
            return new TroubleShootingViewModel(application);
        }
        if (modelClass.isAssignableFrom(ExtenderManualSetupModelViewModel.class)) {
            return new ExtenderManualSetupModelViewModel(application);
        }

        if (modelClass.isAssignableFrom(ExtenderStateViewModel.class)) {
            return new ExtenderStateViewModel(application);
        }

        if (modelClass.isAssignableFrom(NetworkTopologyViewModel.class)) {
            return new NetworkTopologyViewModel(application);
        }
        // Each candidate needs a constructor reachable from this package that accepts an
        // Application, or this file does not compile; a view model whose constructor needs other
        // arguments cannot be added with this one-line pattern.
        if (modelClass.isAssignableFrom(MoreViewModel.class)) {
            return new MoreViewModel(application);
        }
        if (modelClass.isAssignableFrom(AboutViewModel.class)) {
            return new AboutViewModel(application);
        }
        if (modelClass.isAssignableFrom(EthernetWanViewModel.class)) {
            return new EthernetWanViewModel(application);
        }
        if (modelClass.isAssignableFrom(ChangePasswordViewModel.class)) {
            return new ChangePasswordViewModel(application);
        }
        if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            return new SettingsViewModel(application);
        }
        if (modelClass.isAssignableFrom(DataRoamingViewModel.class)) {
            return new DataRoamingViewModel(application);
        }
        if (modelClass.isAssignableFrom(APNConfigurationViewModel.class)) {
            return new APNConfigurationViewModel(application);
        }
        if (modelClass.isAssignableFrom(SimAndPinViewModel.class)) {
            return new SimAndPinViewModel(application);
        }
        if (modelClass.isAssignableFrom(SimPinProtectionViewModel.class)) {
            return new SimPinProtectionViewModel(application);
        }
        if (modelClass.isAssignableFrom(SimEnterPukViewModel.class)) {
            return new SimEnterPukViewModel(application);
        }
        if (modelClass.isAssignableFrom(MobileDataViewModel.class)) {
            return new MobileDataViewModel(application);
        }
        if (modelClass.isAssignableFrom(SimUnlockPinViewModel.class)) {
            return new SimUnlockPinViewModel(application);
        }
        if (modelClass.isAssignableFrom(SimChangePinViewModel.class)) {
            return new SimChangePinViewModel(application);
        }
        if (modelClass.isAssignableFrom(SetupFinishViewModel.class)) {
            return new SetupFinishViewModel(application);
        }
        if (modelClass.isAssignableFrom(NetworkGuestWiFiIsolationViewModel.class)) {
            return new NetworkGuestWiFiIsolationViewModel(application);
        }
        if (modelClass.isAssignableFrom(TelvetorDeviceLedLightsViewModel.class)) {
            return new TelvetorDeviceLedLightsViewModel(application);
        }
        if (modelClass.isAssignableFrom(ParentalControlViewModel.class)) {
            return new ParentalControlViewModel(application);
        }
        if (modelClass.isAssignableFrom(ParentalControlCreateProfileViewModel.class)) {
            return new ParentalControlCreateProfileViewModel(application);
        }
        if (modelClass.isAssignableFrom(SpeedTestViewModel.class)) {
            return new SpeedTestViewModel(application);
        }
        if (modelClass.isAssignableFrom(PowerMonitorViewModel.class)) {
            return new PowerMonitorViewModel(application);
        }
        if (modelClass.isAssignableFrom(MessageListViewModel.class)) {
            return new MessageListViewModel(application);
        }
        if (modelClass.isAssignableFrom(MessageAddNewViewModel.class)) {
            return new MessageAddNewViewModel(application);
        }
        if (modelClass.isAssignableFrom(MessageChatViewModel.class)) {
            return new MessageChatViewModel(application);
        }
        if (modelClass.isAssignableFrom(ParentalControlProfileDetailViewModel.class)) {
            return new ParentalControlProfileDetailViewModel(application);
        }
        if (modelClass.isAssignableFrom(ManualDeviceLoginViewModel.class)) {
            return new ManualDeviceLoginViewModel(application);
        }
        if (modelClass.isAssignableFrom(HelpViewModel.class)) {
            return new HelpViewModel(application);
        }
        if (modelClass.isAssignableFrom(SelectServicesViewModel.class)) {
            return new SelectServicesViewModel(application);
        }
        if (modelClass.isAssignableFrom(CompassViewModel.class)) {
            return new CompassViewModel(application);
        }
        // CompassStateViewModel comes right after CompassViewModel, so the order example applies
        // here too: a request for CompassStateViewModel reaches this branch only if
        // CompassViewModel is not a subclass of it.
        if (modelClass.isAssignableFrom(CompassStateViewModel.class)) {
            return new CompassStateViewModel(application);
        }
        if (modelClass.isAssignableFrom(ProfileStateViewModel.class)) {
            return new ProfileStateViewModel(application);
        }
        if (modelClass.isAssignableFrom(WiFiStateViewModel.class)) {
            return new WiFiStateViewModel(application);
        }
        if (modelClass.isAssignableFrom(ConnectWiFiNetworkViewModel.class)) {
            return new ConnectWiFiNetworkViewModel(application);
        }
        if (modelClass.isAssignableFrom(ManualSetupWiFiViewModel.class)) {
            return new ManualSetupWiFiViewModel(application);
        }
        if (modelClass.isAssignableFrom(ManualSetupStateViewModel.class)) {
            return new ManualSetupStateViewModel(application);
        }
        // SharedApiViewModel is the last of 72 candidates, so a request for it matches only after
        // the 71 earlier tests fail, and a request for a supertype it shares with any earlier
        // candidate never reaches it.
        if (modelClass.isAssignableFrom(SharedApiViewModel.class)) {
            return new SharedApiViewModel(application);
        }
        // Reached when the requested class is neither a candidate nor a supertype of one, such as
        // a ViewModel subclass with no branch above; the message carries no class name, so the
        // stack trace is the only clue to which request failed.
        throw new IllegalArgumentException("ViewModel Not Found");
    }
}
