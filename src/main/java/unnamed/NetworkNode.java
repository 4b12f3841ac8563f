/*
 * Holds one device in a network topology tree: identity strings, display resources, signal
 * results, child nodes, attached clients, a drawing rectangle and an optional click listener.
 * Children links nodes into the tree, and getLeafCount and getDepth walk it recursively. The mask
 * constructor follows the Kotlin default-argument convention: it swaps selected arguments for
 * defaults and then delegates to the main constructor. equals, hashCode and toString cover all
 * eighteen fields, including mutable ones, so changing HostName or Children alters the hash of a
 * node that is already in a hash-based set.
 */
package unnamed;

import android.graphics.RectF;

import com.telvetor.zyxelone.util.AppConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// 單一節點資料（在拓撲圖中每一個設備對應一個 Node）
public final class NetworkNode {
    /**
     * Mutable, yet part of equals and hashCode.
     */
    public int NodeID;
    public String HostName;
    public final String CurHostName;
    public String ModelName;
    public final String MACAddress;
    public final String IPAddress;
    public final String DeviceRole;
    public final String ParentMAC;
    public final String RSSI;
    public int IconResId;
    public String ConnectionType;
    public boolean isRoot;
    public AppConfig.ANALY_SIGN_IMG SignalImage;
    public AppConfig.EXTENDER_RSSI_RESULT RSSIResultImage;
    /**
     * Mutable reference. equals and hashCode compare it element by element, which recurses into
     * every child node.
     */
    public List<NetworkNode> Children;
    public List<ClientInfo2> ClientList;
    /**
     * The reference is final but the RectF itself can change, and RectF equality compares its four
     * coordinates.
     */
    public final RectF bounds;
    /**
     * The only field that may be null; equals, hashCode and toString all accept that.
     */
    public final ClickListener clickListener;

    public NetworkNode(int NodeID, String HostName, String CurHostName, String ModelName, String MACAddress,
            String IPAddress, String DeviceRole, String ParentMAC, String RSSI, int IconResId, String ConnectionType,
            boolean isRoot, AppConfig.ANALY_SIGN_IMG SignalImage, AppConfig.EXTENDER_RSSI_RESULT RSSIResultImage,
            List<NetworkNode> Children, List<ClientInfo2> ClientList, RectF bounds, ClickListener clickListener) {
        // Every argument except clickListener goes through Intrinsics.checkNotNullParameter. hashCode
        // relies on these fields holding values, and clickListener is the only one treated as
        // possibly null.
        Intrinsics.checkNotNullParameter(HostName, "HostName");
        Intrinsics.checkNotNullParameter(CurHostName, "CurHostName");
        Intrinsics.checkNotNullParameter(ModelName, "ModelName");
        Intrinsics.checkNotNullParameter(MACAddress, "MACAddress");
        Intrinsics.checkNotNullParameter(IPAddress, "IPAddress");
        Intrinsics.checkNotNullParameter(DeviceRole, "DeviceRole");
        Intrinsics.checkNotNullParameter(ParentMAC, "ParentMAC");
        Intrinsics.checkNotNullParameter(RSSI, "RSSI");
        Intrinsics.checkNotNullParameter(ConnectionType, "ConnectionType");
        Intrinsics.checkNotNullParameter(SignalImage, "SignalImage");
        Intrinsics.checkNotNullParameter(RSSIResultImage, "RSSIResultImage");
        Intrinsics.checkNotNullParameter(Children, "Children");
        Intrinsics.checkNotNullParameter(ClientList, "ClientList");
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        // The lists and the RectF are stored as given, not copied, so a caller's later changes to
        // them show up in this node.
        this.NodeID = NodeID;
        this.HostName = HostName;
        this.CurHostName = CurHostName;
        this.ModelName = ModelName;
        this.MACAddress = MACAddress;
        this.IPAddress = IPAddress;
        this.DeviceRole = DeviceRole;
        this.ParentMAC = ParentMAC;
        this.RSSI = RSSI;
        this.IconResId = IconResId;
        this.ConnectionType = ConnectionType;
        this.isRoot = isRoot;
        this.SignalImage = SignalImage;
        this.RSSIResultImage = RSSIResultImage;
        this.Children = Children;
        this.ClientList = ClientList;
        this.bounds = bounds;
        this.clickListener = clickListener;
    }

    // 以 mask 的位元決定哪些參數改用預設值
    public NetworkNode(int NodeID, String HostName, String CurHostName, String ModelName, String MACAddress,
            String IPAddress, String DeviceRole, String ParentMAC, String RSSI, int IconResId, String ConnectionType,
            boolean isRoot, AppConfig.ANALY_SIGN_IMG SignalImage, AppConfig.EXTENDER_RSSI_RESULT RSSIResultImage,
            List<NetworkNode> Children, List<ClientInfo2> ClientList, RectF bounds, ClickListener clickListener, int mask,
            DefaultConstructorMarker marker) {
        // NodeID has no mask bit and is always taken as passed. For example, mask 0x6 replaces
        // HostName and CurHostName with empty strings, and 0x4000 gives a fresh empty Children
        // list. The defaults match the one-argument constructor: empty strings, icon 0, isRoot
        // false, GOOD signal results, new lists and RectF, and a null listener.
        this(NodeID, (mask & 2) != 0 ? "" : HostName, (mask & 4) != 0 ? "" : CurHostName,
                (mask & 8) != 0 ? "" : ModelName, (mask & 0x10) != 0 ? "" : MACAddress,
                (mask & 0x20) != 0 ? "" : IPAddress, (mask & 0x40) != 0 ? "" : DeviceRole,
                (mask & 0x80) != 0 ? "" : ParentMAC, (mask & 0x100) != 0 ? "" : RSSI,
                (mask & 0x200) != 0 ? 0 : IconResId, (mask & 0x400) == 0 ? ConnectionType : "",
                (mask & 0x800) == 0 ? isRoot : false,
                (mask & 0x1000) != 0 ? AppConfig.ANALY_SIGN_IMG.GOOD : SignalImage,
                (mask & 0x2000) != 0 ? AppConfig.EXTENDER_RSSI_RESULT.GOOD : RSSIResultImage,
                (mask & 0x4000) != 0 ? new ArrayList<>() : Children, (0x8000 & mask) != 0 ? new ArrayList<>() : ClientList,
                (mask & 0x10000) != 0 ? new RectF() : bounds, (mask & 0x20000) != 0 ? null : clickListener);
    }

    /**
     * New lists and a new RectF are created on each call, so two nodes built this way share no
     * mutable state.
     */
    public NetworkNode(int NodeID) {
        this(NodeID, "", "", "", "", "", "", "", "", 0, "", false, AppConfig.ANALY_SIGN_IMG.GOOD,
                AppConfig.EXTENDER_RSSI_RESULT.GOOD, new ArrayList<>(), new ArrayList<>(), new RectF(), null);
    }

    public NetworkNode() {
        // NodeID defaults to 0.
        this(0);
    }

    public final RectF getBounds() {
        return bounds;
    }

    /**
     * 取得子節點數量
     */
    public final int getChildCount() {
        // Counts direct children only, not descendants.
        return Children.size();
    }

    public final List<NetworkNode> getChildren() {
        return Children;
    }

    public final List<ClientInfo2> getClientList() {
        return ClientList;
    }

    public final String getConnectionType() {
        return ConnectionType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkNode)) {
            return false;
        }
        NetworkNode node = (NetworkNode) other;
        if (NodeID != node.NodeID) {
            return false;
        }
        if (!Intrinsics.areEqual(HostName, node.HostName)) {
            return false;
        }
        if (!Intrinsics.areEqual(CurHostName, node.CurHostName)) {
            return false;
        }
        if (!Intrinsics.areEqual(ModelName, node.ModelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(MACAddress, node.MACAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(IPAddress, node.IPAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(DeviceRole, node.DeviceRole)) {
            return false;
        }
        if (!Intrinsics.areEqual(ParentMAC, node.ParentMAC)) {
            return false;
        }
        if (!Intrinsics.areEqual(RSSI, node.RSSI)) {
            return false;
        }
        if (IconResId != node.IconResId) {
            return false;
        }
        if (!Intrinsics.areEqual(ConnectionType, node.ConnectionType)) {
            return false;
        }
        if (isRoot != node.isRoot) {
            return false;
        }
        if (SignalImage != node.SignalImage) {
            return false;
        }
        if (RSSIResultImage != node.RSSIResultImage) {
            return false;
        }
        if (!Intrinsics.areEqual(Children, node.Children)) {
            return false;
        }
        if (!Intrinsics.areEqual(ClientList, node.ClientList)) {
            return false;
        }
        if (!Intrinsics.areEqual(bounds, node.bounds)) {
            return false;
        }
        if (!Intrinsics.areEqual(clickListener, node.clickListener)) {
            return false;
        }
        return true;
    }

    public final String getCurHostName() {
        return CurHostName;
    }

    public final String getDeviceRole() {
        return DeviceRole;
    }

    public final String getHostName() {
        return HostName;
    }

    @Override
    public int hashCode() {
        // Standard multiply-by-31 combination over the same eighteen fields as equals, so the two
        // stay consistent, and int overflow simply wraps. A null clickListener contributes 0. For
        // NodeID 5 and an empty HostName, the first two steps give 5, then 5*31+0 = 155.
        int result = Integer.hashCode(NodeID);
        result = result * 31 + HostName.hashCode();
        result = result * 31 + CurHostName.hashCode();
        result = result * 31 + ModelName.hashCode();
        result = result * 31 + MACAddress.hashCode();
        result = result * 31 + IPAddress.hashCode();
        result = result * 31 + DeviceRole.hashCode();
        result = result * 31 + ParentMAC.hashCode();
        result = result * 31 + RSSI.hashCode();
        result = result * 31 + Integer.hashCode(IconResId);
        result = result * 31 + ConnectionType.hashCode();
        result = result * 31 + (isRoot ? 1 : 0);
        result = result * 31 + SignalImage.hashCode();
        result = result * 31 + RSSIResultImage.hashCode();
        result = result * 31 + Children.hashCode();
        result = result * 31 + ClientList.hashCode();
        result = result * 31 + bounds.hashCode();
        result = result * 31 + (clickListener == null ? 0 : clickListener.hashCode());
        return result;
    }

    public final int getIconResId() {
        return IconResId;
    }

    public final String getMACAddress() {
        return MACAddress;
    }

    public final String getModelName() {
        return ModelName;
    }

    public final int getNodeID() {
        return NodeID;
    }

    public final String getParentMAC() {
        return ParentMAC;
    }

    public final AppConfig.EXTENDER_RSSI_RESULT getRSSIResultImage() {
        return RSSIResultImage;
    }

    public final AppConfig.ANALY_SIGN_IMG getSignalImage() {
        return SignalImage;
    }

    /**
     * 取得葉節點數（遞迴）
     */
    public final int getLeafCount() {
        // A node with no children counts as one leaf; otherwise the counts of its children are
        // summed. For example, a root with two children, one of which has three children, gives 1
        // + 3 = 4.
        if (Children.isEmpty()) return 1;
        // collectionSizeOrDefault only presizes the list, using Children's size here since it is a
        // Collection.
        Collection<Integer> leafCounts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(Children, 10));
        for (Object child : Children) {
            leafCounts.add(((NetworkNode) child).getLeafCount());
        }
        return CollectionsKt.sumOfInt(leafCounts);
    }

    /**
     * 取得（子）樹的最大深度（從此節點起算）
     */
    public final int getDepth() {
        // A leaf has depth 1; otherwise the result is 1 plus the deepest child. For the tree above
        // (a root, two children, three grandchildren under one child) the result is 1 + (1 + 1) =
        // 3.
        if (Children.isEmpty()) return 1;
        Collection<Integer> depths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(Children, 10));
        for (Object child : Children) {
            depths.add(((NetworkNode) child).getDepth());
        }
        // maxOrNull returns null only for an empty list, and Children is non-empty after the early
        // return.
        Integer maxDepth = CollectionsKt.maxOrNull(depths);
        return 1 + (maxDepth != null ? maxDepth.intValue() : 0);
    }

    public final boolean isRoot() {
        return isRoot;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order under the name Node. Children and ClientList
        // print their elements, so printing a root prints its whole subtree.
        return "Node(NodeID=" + NodeID + ", HostName=" + HostName + ", CurHostName=" + CurHostName + ", ModelName="
                + ModelName + ", MACAddress=" + MACAddress + ", IPAddress=" + IPAddress + ", DeviceRole=" + DeviceRole
                + ", ParentMAC=" + ParentMAC + ", RSSI=" + RSSI + ", IconResId=" + IconResId + ", ConnectionType="
                + ConnectionType + ", isRoot=" + isRoot + ", SignalImage=" + SignalImage + ", RSSIResultImage="
                + RSSIResultImage + ", Children=" + Children + ", ClientList=" + ClientList + ", bounds=" + bounds
                + ", clickListener=" + clickListener + ")";
    }
}
