/*
 * Implements each PackageManager method listed here by calling the same method on a wrapped base
 * manager with the arguments unchanged, and returning whatever base returns. The wrapper keeps no
 * state of its own besides that base, so its behaviour matches base call for call. Exceptions such
 * as NameNotFoundException pass straight through to the caller. A subclass can change one query by
 * overriding a single method while every other call still reaches base.
 */
package flow.frame.ad.dummy;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ChangedPackages;
import android.content.pm.FeatureInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.InstantAppInfo;
import android.content.pm.InstrumentationInfo;
import android.content.pm.IntentFilterVerificationInfo;
import android.content.pm.KeySet;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.SharedLibraryInfo;
import android.content.pm.VerifierDeviceIdentity;
import android.content.pm.VersionedPackage;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.UserHandle;
import android.os.storage.VolumeInfo;

import java.util.List;

/**
 * 包装给定的 PackageManager，把每个调用转交给它
 */
@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public class DummyPackageManager extends PackageManager {
    // The delegate that every override calls. It is final and set only in the constructor, so the
    // target never changes. Nothing checks it for null, so a null base makes each forwarded call
    // throw NullPointerException.
    private final PackageManager mBase;

    // Stores base as the delegate for every forwarded call.
    public DummyPackageManager(PackageManager base, String pkgName, Context context) {
        mBase = base;
    }

    // A failed lookup comes back as the NameNotFoundException thrown by base, rethrown unchanged;
    // the same holds for every override here that declares that exception.
    @Override
    public PackageInfo getPackageInfo(String p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.getPackageInfo(p0, p1);
    }

    // The VersionedPackage overload goes to the matching overload on base, so Java overload
    // selection stays the same through the wrapper.
    @Override
    public PackageInfo getPackageInfo(VersionedPackage p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.getPackageInfo(p0, p1);
    }

    // In the AsUser variants the last int is the user id. Here p1 holds the flags and p2 the user,
    // and both are passed on untouched.
    @Override
    public PackageInfo getPackageInfoAsUser(String p0, int p1, int p2) throws PackageManager.NameNotFoundException {
        return mBase.getPackageInfoAsUser(p0, p1, p2);
    }

    // This method and the next one map package names in both directions. Each hands the array to
    // base and returns base's array as its result.
    @Override
    public String[] currentToCanonicalPackageNames(String[] p0) {
        return mBase.currentToCanonicalPackageNames(p0);
    }

    @Override
    public String[] canonicalToCurrentPackageNames(String[] p0) {
        return mBase.canonicalToCurrentPackageNames(p0);
    }

    // Each launch-intent lookup (standard, leanback and car) has its own base method, so a null
    // result for a package without such an entry comes from base.
    @Override
    public Intent getLaunchIntentForPackage(String p0) {
        return mBase.getLaunchIntentForPackage(p0);
    }

    @Override
    public Intent getLeanbackLaunchIntentForPackage(String p0) {
        return mBase.getLeanbackLaunchIntentForPackage(p0);
    }

    @Override
    public Intent getCarLaunchIntentForPackage(String p0) {
        return mBase.getCarLaunchIntentForPackage(p0);
    }

    // Both getPackageGids overloads forward their arguments; the second adds a flags value in p1.
    @Override
    public int[] getPackageGids(String p0) throws PackageManager.NameNotFoundException {
        return mBase.getPackageGids(p0);
    }

    @Override
    public int[] getPackageGids(String p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.getPackageGids(p0, p1);
    }

    // p0 is the package name and p1 the flags. The uid or a NameNotFoundException comes from base.
    @Override
    public int getPackageUid(String p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.getPackageUid(p0, p1);
    }

    // The two-argument form takes a package name and a user id. The three-argument form below
    // inserts flags between them.
    @Override
    public int getPackageUidAsUser(String p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.getPackageUidAsUser(p0, p1);
    }

    @Override
    public int getPackageUidAsUser(String p0, int p1, int p2) throws PackageManager.NameNotFoundException {
        return mBase.getPackageUidAsUser(p0, p1, p2);
    }

    // Permission and permission-group lookups below use the same pattern: the name goes in p0, the
    // flags in p1, and base supplies the info or throws.
    @Override
    public PermissionInfo getPermissionInfo(String p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.getPermissionInfo(p0, p1);
    }

    @Override
    public List<PermissionInfo> queryPermissionsByGroup(String p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.queryPermissionsByGroup(p0, p1);
    }

    // Both boolean capability queries take no arguments and return base's answer directly.
    @Override
    public boolean arePermissionsIndividuallyControlled() {
        return mBase.arePermissionsIndividuallyControlled();
    }

    @Override
    public boolean isWirelessConsentModeEnabled() {
        return mBase.isWirelessConsentModeEnabled();
    }

    @Override
    public PermissionGroupInfo getPermissionGroupInfo(String p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.getPermissionGroupInfo(p0, p1);
    }

    // p0 holds the flags that choose which extra data base fills in for each group.
    @Override
    public List<PermissionGroupInfo> getAllPermissionGroups(int p0) {
        return mBase.getAllPermissionGroups(p0);
    }

    // The application-info lookups follow the same shape as the package-info ones above, including
    // the AsUser variant with the user id in p2.
    @Override
    public ApplicationInfo getApplicationInfo(String p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.getApplicationInfo(p0, p1);
    }

    @Override
    public ApplicationInfo getApplicationInfoAsUser(String p0, int p1, int p2) throws PackageManager.NameNotFoundException {
        return mBase.getApplicationInfoAsUser(p0, p1, p2);
    }

    // The component lookups for activities, receivers, services and providers each call the base
    // method of the same name with the ComponentName and flags.
    @Override
    public ActivityInfo getActivityInfo(ComponentName p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.getActivityInfo(p0, p1);
    }

    @Override
    public ActivityInfo getReceiverInfo(ComponentName p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.getReceiverInfo(p0, p1);
    }

    @Override
    public ServiceInfo getServiceInfo(ComponentName p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.getServiceInfo(p0, p1);
    }

    @Override
    public ProviderInfo getProviderInfo(ComponentName p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.getProviderInfo(p0, p1);
    }

    // The installed-package lists, and the list filtered by held permissions, come straight from
    // base. The flags in the int arguments decide how much detail each entry carries.
    @Override
    public List<PackageInfo> getInstalledPackages(int p0) {
        return mBase.getInstalledPackages(p0);
    }

    @Override
    public List<PackageInfo> getPackagesHoldingPermissions(String[] p0, int p1) {
        return mBase.getPackagesHoldingPermissions(p0, p1);
    }

    @Override
    public List<PackageInfo> getInstalledPackagesAsUser(int p0, int p1) {
        return mBase.getInstalledPackagesAsUser(p0, p1);
    }

    // Returns base's grant result, with p0 as the permission name and p1 as the package name.
    @Override
    public int checkPermission(String p0, String p1) {
        return mBase.checkPermission(p0, p1);
    }

    @Override
    public boolean isPermissionRevokedByPolicy(String p0, String p1) {
        return mBase.isPermissionRevokedByPolicy(p0, p1);
    }

    // Calls that add or remove a dynamic permission, synchronously or asynchronously, return
    // base's success flag, or nothing for removal.
    @Override
    public boolean addPermission(PermissionInfo p0) {
        return mBase.addPermission(p0);
    }

    @Override
    public boolean addPermissionAsync(PermissionInfo p0) {
        return mBase.addPermissionAsync(p0);
    }

    @Override
    public void removePermission(String p0) {
        mBase.removePermission(p0);
    }

    // Runtime permission grants, revokes and flag updates all carry the target user as a
    // UserHandle, which is forwarded unchanged.
    @Override
    public void grantRuntimePermission(String p0, String p1, UserHandle p2) {
        mBase.grantRuntimePermission(p0, p1, p2);
    }

    @Override
    public void revokeRuntimePermission(String p0, String p1, UserHandle p2) {
        mBase.revokeRuntimePermission(p0, p1, p2);
    }

    @Override
    public int getPermissionFlags(String p0, String p1, UserHandle p2) {
        return mBase.getPermissionFlags(p0, p1, p2);
    }

    @Override
    public void updatePermissionFlags(String p0, String p1, int p2, int p3, UserHandle p4) {
        mBase.updatePermissionFlags(p0, p1, p2, p3, p4);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String p0) {
        return mBase.shouldShowRequestPermissionRationale(p0);
    }

    // Signature comparison comes in two overloads, one by package name and one by uid. The int
    // result is whatever base computes.
    @Override
    public int checkSignatures(String p0, String p1) {
        return mBase.checkSignatures(p0, p1);
    }

    @Override
    public int checkSignatures(int p0, int p1) {
        return mBase.checkSignatures(p0, p1);
    }

    // The uid-to-name mappings, and the reverse lookup by shared-user name, return base's values.
    @Override
    public String[] getPackagesForUid(int p0) {
        return mBase.getPackagesForUid(p0);
    }

    @Override
    public String getNameForUid(int p0) {
        return mBase.getNameForUid(p0);
    }

    @Override
    public String[] getNamesForUids(int[] p0) {
        return mBase.getNamesForUids(p0);
    }

    @Override
    public int getUidForSharedUser(String p0) throws PackageManager.NameNotFoundException {
        return mBase.getUidForSharedUser(p0);
    }

    // The application lists mirror the package lists above: flags in p0, plus a user id in p1 for
    // the AsUser form.
    @Override
    public List<ApplicationInfo> getInstalledApplications(int p0) {
        return mBase.getInstalledApplications(p0);
    }

    @Override
    public List<ApplicationInfo> getInstalledApplicationsAsUser(int p0, int p1) {
        return mBase.getInstalledApplicationsAsUser(p0, p1);
    }

    // The instant-app queries below, along with the cookie size, read, clear and write calls, all
    // act through base. Any cookie state therefore lives wherever base keeps it.
    @Override
    public List<InstantAppInfo> getInstantApps() {
        return mBase.getInstantApps();
    }

    @Override
    public Drawable getInstantAppIcon(String p0) {
        return mBase.getInstantAppIcon(p0);
    }

    @Override
    public boolean isInstantApp() {
        return mBase.isInstantApp();
    }

    @Override
    public boolean isInstantApp(String p0) {
        return mBase.isInstantApp(p0);
    }

    @Override
    public int getInstantAppCookieMaxBytes() {
        return mBase.getInstantAppCookieMaxBytes();
    }

    @Override
    public int getInstantAppCookieMaxSize() {
        return mBase.getInstantAppCookieMaxSize();
    }

    @Override
    public byte[] getInstantAppCookie() {
        return mBase.getInstantAppCookie();
    }

    @Override
    public void clearInstantAppCookie() {
        mBase.clearInstantAppCookie();
    }

    @Override
    public void updateInstantAppCookie(byte[] p0) {
        mBase.updateInstantAppCookie(p0);
    }

    @Override
    public boolean setInstantAppCookie(byte[] p0) {
        return mBase.setInstantAppCookie(p0);
    }

    // Shared-library queries pass their flags, and the user id for the AsUser form, straight to
    // base.
    @Override
    public String[] getSystemSharedLibraryNames() {
        return mBase.getSystemSharedLibraryNames();
    }

    @Override
    public List<SharedLibraryInfo> getSharedLibraries(int p0) {
        return mBase.getSharedLibraries(p0);
    }

    @Override
    public List<SharedLibraryInfo> getSharedLibrariesAsUser(int p0, int p1) {
        return mBase.getSharedLibrariesAsUser(p0, p1);
    }

    @Override
    public String getServicesSystemSharedLibraryPackageName() {
        return mBase.getServicesSystemSharedLibraryPackageName();
    }

    @Override
    public String getSharedSystemSharedLibraryPackageName() {
        return mBase.getSharedSystemSharedLibraryPackageName();
    }

    // p0 is the sequence number the caller passes, and base decides which changed packages to
    // report.
    @Override
    public ChangedPackages getChangedPackages(int p0) {
        return mBase.getChangedPackages(p0);
    }

    // System feature checks come in two overloads; the second takes a minimum version in p1. Both
    // return base's answer.
    @Override
    public FeatureInfo[] getSystemAvailableFeatures() {
        return mBase.getSystemAvailableFeatures();
    }

    @Override
    public boolean hasSystemFeature(String p0) {
        return mBase.hasSystemFeature(p0);
    }

    @Override
    public boolean hasSystemFeature(String p0, int p1) {
        return mBase.hasSystemFeature(p0, p1);
    }

    // The resolve methods return a single ResolveInfo and the query methods return lists. In every
    // intent-resolution override below, the Intent, flags and, for AsUser forms, the user id go to
    // base as given.
    @Override
    public ResolveInfo resolveActivity(Intent p0, int p1) {
        return mBase.resolveActivity(p0, p1);
    }

    @Override
    public ResolveInfo resolveActivityAsUser(Intent p0, int p1, int p2) {
        return mBase.resolveActivityAsUser(p0, p1, p2);
    }

    @Override
    public List<ResolveInfo> queryIntentActivities(Intent p0, int p1) {
        return mBase.queryIntentActivities(p0, p1);
    }

    @Override
    public List<ResolveInfo> queryIntentActivitiesAsUser(Intent p0, int p1, int p2) {
        return mBase.queryIntentActivitiesAsUser(p0, p1, p2);
    }

    @Override
    public List<ResolveInfo> queryIntentActivityOptions(ComponentName p0, Intent[] p1, Intent p2, int p3) {
        return mBase.queryIntentActivityOptions(p0, p1, p2, p3);
    }

    @Override
    public List<ResolveInfo> queryBroadcastReceivers(Intent p0, int p1) {
        return mBase.queryBroadcastReceivers(p0, p1);
    }

    @Override
    public List<ResolveInfo> queryBroadcastReceiversAsUser(Intent p0, int p1, int p2) {
        return mBase.queryBroadcastReceiversAsUser(p0, p1, p2);
    }

    @Override
    public ResolveInfo resolveService(Intent p0, int p1) {
        return mBase.resolveService(p0, p1);
    }

    @Override
    public ResolveInfo resolveServiceAsUser(Intent p0, int p1, int p2) {
        return mBase.resolveServiceAsUser(p0, p1, p2);
    }

    @Override
    public List<ResolveInfo> queryIntentServices(Intent p0, int p1) {
        return mBase.queryIntentServices(p0, p1);
    }

    @Override
    public List<ResolveInfo> queryIntentServicesAsUser(Intent p0, int p1, int p2) {
        return mBase.queryIntentServicesAsUser(p0, p1, p2);
    }

    @Override
    public List<ResolveInfo> queryIntentContentProvidersAsUser(Intent p0, int p1, int p2) {
        return mBase.queryIntentContentProvidersAsUser(p0, p1, p2);
    }

    @Override
    public List<ResolveInfo> queryIntentContentProviders(Intent p0, int p1) {
        return mBase.queryIntentContentProviders(p0, p1);
    }

    // Provider lookup by authority name in p0, with flags in p1. The AsUser form below adds a user
    // id.
    @Override
    public ProviderInfo resolveContentProvider(String p0, int p1) {
        return mBase.resolveContentProvider(p0, p1);
    }

    @Override
    public ProviderInfo resolveContentProviderAsUser(String p0, int p1, int p2) {
        return mBase.resolveContentProviderAsUser(p0, p1, p2);
    }

    // The arguments are, in order, process name, uid and flags, all passed through.
    @Override
    public List<ProviderInfo> queryContentProviders(String p0, int p1, int p2) {
        return mBase.queryContentProviders(p0, p1, p2);
    }

    // Instrumentation lookups follow the component-lookup pattern: a missing component throws
    // NameNotFoundException from base.
    @Override
    public InstrumentationInfo getInstrumentationInfo(ComponentName p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.getInstrumentationInfo(p0, p1);
    }

    @Override
    public List<InstrumentationInfo> queryInstrumentation(String p0, int p1) {
        return mBase.queryInstrumentation(p0, p1);
    }

    // Resource-based loaders such as this one, getText and getXml take a package name, a resource
    // id and an optional ApplicationInfo, and return base's result.
    @Override
    public Drawable getDrawable(String p0, int p1, ApplicationInfo p2) {
        return mBase.getDrawable(p0, p1, p2);
    }

    // Each icon, banner and logo loader below has a ComponentName or Intent overload, or an
    // ApplicationInfo or package-name overload. The loaders that take a name or component can
    // throw NameNotFoundException from base.
    @Override
    public Drawable getActivityIcon(ComponentName p0) throws PackageManager.NameNotFoundException {
        return mBase.getActivityIcon(p0);
    }

    @Override
    public Drawable getActivityIcon(Intent p0) throws PackageManager.NameNotFoundException {
        return mBase.getActivityIcon(p0);
    }

    @Override
    public Drawable getActivityBanner(ComponentName p0) throws PackageManager.NameNotFoundException {
        return mBase.getActivityBanner(p0);
    }

    @Override
    public Drawable getActivityBanner(Intent p0) throws PackageManager.NameNotFoundException {
        return mBase.getActivityBanner(p0);
    }

    @Override
    public Drawable getDefaultActivityIcon() {
        return mBase.getDefaultActivityIcon();
    }

    @Override
    public Drawable getApplicationIcon(ApplicationInfo p0) {
        return mBase.getApplicationIcon(p0);
    }

    @Override
    public Drawable getApplicationIcon(String p0) throws PackageManager.NameNotFoundException {
        return mBase.getApplicationIcon(p0);
    }

    @Override
    public Drawable getApplicationBanner(ApplicationInfo p0) {
        return mBase.getApplicationBanner(p0);
    }

    @Override
    public Drawable getApplicationBanner(String p0) throws PackageManager.NameNotFoundException {
        return mBase.getApplicationBanner(p0);
    }

    @Override
    public Drawable getActivityLogo(ComponentName p0) throws PackageManager.NameNotFoundException {
        return mBase.getActivityLogo(p0);
    }

    @Override
    public Drawable getActivityLogo(Intent p0) throws PackageManager.NameNotFoundException {
        return mBase.getActivityLogo(p0);
    }

    @Override
    public Drawable getApplicationLogo(ApplicationInfo p0) {
        return mBase.getApplicationLogo(p0);
    }

    @Override
    public Drawable getApplicationLogo(String p0) throws PackageManager.NameNotFoundException {
        return mBase.getApplicationLogo(p0);
    }

    // Badging methods take the drawable or label, the UserHandle and, where present, bounds and
    // density. Base produces the badged result.
    @Override
    public Drawable getUserBadgedIcon(Drawable p0, UserHandle p1) {
        return mBase.getUserBadgedIcon(p0, p1);
    }

    @Override
    public Drawable getUserBadgedDrawableForDensity(Drawable p0, UserHandle p1, Rect p2, int p3) {
        return mBase.getUserBadgedDrawableForDensity(p0, p1, p2, p3);
    }

    @Override
    public Drawable getUserBadgeForDensity(UserHandle p0, int p1) {
        return mBase.getUserBadgeForDensity(p0, p1);
    }

    @Override
    public Drawable getUserBadgeForDensityNoBackground(UserHandle p0, int p1) {
        return mBase.getUserBadgeForDensityNoBackground(p0, p1);
    }

    @Override
    public CharSequence getUserBadgedLabel(CharSequence p0, UserHandle p1) {
        return mBase.getUserBadgedLabel(p0, p1);
    }

    @Override
    public CharSequence getText(String p0, int p1, ApplicationInfo p2) {
        return mBase.getText(p0, p1, p2);
    }

    @Override
    public XmlResourceParser getXml(String p0, int p1, ApplicationInfo p2) {
        return mBase.getXml(p0, p1, p2);
    }

    @Override
    public CharSequence getApplicationLabel(ApplicationInfo p0) {
        return mBase.getApplicationLabel(p0);
    }

    // The Resources lookups follow the same pattern: unknown names or components surface as
    // NameNotFoundException from base.
    @Override
    public Resources getResourcesForActivity(ComponentName p0) throws PackageManager.NameNotFoundException {
        return mBase.getResourcesForActivity(p0);
    }

    @Override
    public Resources getResourcesForApplication(ApplicationInfo p0) throws PackageManager.NameNotFoundException {
        return mBase.getResourcesForApplication(p0);
    }

    @Override
    public Resources getResourcesForApplication(String p0) throws PackageManager.NameNotFoundException {
        return mBase.getResourcesForApplication(p0);
    }

    @Override
    public Resources getResourcesForApplicationAsUser(String p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.getResourcesForApplicationAsUser(p0, p1);
    }

    // Each install-existing-package form returns base's int result. Of the two-argument forms, the
    // first takes a reason in p1 and the AsUser form takes a user id.
    @Override
    public int installExistingPackage(String p0) throws PackageManager.NameNotFoundException {
        return mBase.installExistingPackage(p0);
    }

    @Override
    public int installExistingPackage(String p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.installExistingPackage(p0, p1);
    }

    @Override
    public int installExistingPackageAsUser(String p0, int p1) throws PackageManager.NameNotFoundException {
        return mBase.installExistingPackageAsUser(p0, p1);
    }

    // The install-verification calls pass the verification id and code, plus the extra delay in p2
    // for the timeout extension, straight to base.
    @Override
    public void verifyPendingInstall(int p0, int p1) {
        mBase.verifyPendingInstall(p0, p1);
    }

    @Override
    public void extendVerificationTimeout(int p0, int p1, long p2) {
        mBase.extendVerificationTimeout(p0, p1, p2);
    }

    @Override
    public void verifyIntentFilter(int p0, int p1, List<String> p2) {
        mBase.verifyIntentFilter(p0, p1, p2);
    }

    // Intent-filter verification status reads and writes carry the package name and user id, and
    // return base's values.
    @Override
    public int getIntentVerificationStatusAsUser(String p0, int p1) {
        return mBase.getIntentVerificationStatusAsUser(p0, p1);
    }

    @Override
    public boolean updateIntentVerificationStatusAsUser(String p0, int p1, int p2) {
        return mBase.updateIntentVerificationStatusAsUser(p0, p1, p2);
    }

    @Override
    public List<IntentFilterVerificationInfo> getIntentFilterVerifications(String p0) {
        return mBase.getIntentFilterVerifications(p0);
    }

    @Override
    public List<IntentFilter> getAllIntentFilters(String p0) {
        return mBase.getAllIntentFilters(p0);
    }

    // The default-browser get and set both work per user id and forward to base.
    @Override
    public String getDefaultBrowserPackageNameAsUser(int p0) {
        return mBase.getDefaultBrowserPackageNameAsUser(p0);
    }

    @Override
    public boolean setDefaultBrowserPackageNameAsUser(String p0, int p1) {
        return mBase.setDefaultBrowserPackageNameAsUser(p0, p1);
    }

    // The installer-name and update-available setters forward to base and return nothing.
    @Override
    public void setInstallerPackageName(String p0, String p1) {
        mBase.setInstallerPackageName(p0, p1);
    }

    @Override
    public void setUpdateAvailable(String p0, boolean p1) {
        mBase.setUpdateAvailable(p0, p1);
    }

    // Deletion reports completion through the given IPackageDeleteObserver, which base receives as
    // is; the AsUser form adds a user id in p3.
    @Override
    public void deletePackage(String p0, IPackageDeleteObserver p1, int p2) {
        mBase.deletePackage(p0, p1, p2);
    }

    @Override
    public void deletePackageAsUser(String p0, IPackageDeleteObserver p1, int p2, int p3) {
        mBase.deletePackageAsUser(p0, p1, p2, p3);
    }

    @Override
    public String getInstallerPackageName(String p0) {
        return mBase.getInstallerPackageName(p0);
    }

    // The data and cache clearing calls forward the observer in the same way. Their results arrive
    // through that callback, not through a return value.
    @Override
    public void clearApplicationUserData(String p0, IPackageDataObserver p1) {
        mBase.clearApplicationUserData(p0, p1);
    }

    @Override
    public void deleteApplicationCacheFiles(String p0, IPackageDataObserver p1) {
        mBase.deleteApplicationCacheFiles(p0, p1);
    }

    @Override
    public void deleteApplicationCacheFilesAsUser(String p0, int p1, IPackageDataObserver p2) {
        mBase.deleteApplicationCacheFilesAsUser(p0, p1, p2);
    }

    // The storage-freeing calls take a volume id in p0 and a byte count in p1. One reports through
    // an observer and the other through an IntentSender.
    @Override
    public void freeStorageAndNotify(String p0, long p1, IPackageDataObserver p2) {
        mBase.freeStorageAndNotify(p0, p1, p2);
    }

    @Override
    public void freeStorage(String p0, long p1, IntentSender p2) {
        mBase.freeStorage(p0, p1, p2);
    }

    @Override
    public void getPackageSizeInfoAsUser(String p0, int p1, IPackageStatsObserver p2) {
        mBase.getPackageSizeInfoAsUser(p0, p1, p2);
    }

    // The preferred-package and preferred-activity calls change or read preference state held by
    // base.
    @Override
    public void addPackageToPreferred(String p0) {
        mBase.addPackageToPreferred(p0);
    }

    @Override
    public void removePackageFromPreferred(String p0) {
        mBase.removePackageFromPreferred(p0);
    }

    @Override
    public List<PackageInfo> getPreferredPackages(int p0) {
        return mBase.getPreferredPackages(p0);
    }

    @Override
    public void addPreferredActivity(IntentFilter p0, int p1, ComponentName[] p2, ComponentName p3) {
        mBase.addPreferredActivity(p0, p1, p2, p3);
    }

    @Override
    public void replacePreferredActivity(IntentFilter p0, int p1, ComponentName[] p2, ComponentName p3) {
        mBase.replacePreferredActivity(p0, p1, p2, p3);
    }

    @Override
    public void clearPackagePreferredActivities(String p0) {
        mBase.clearPackagePreferredActivities(p0);
    }

    // p0 and p1 are output lists that base fills; the returned int comes from base.
    @Override
    public int getPreferredActivities(List<IntentFilter> p0, List<ComponentName> p1, String p2) {
        return mBase.getPreferredActivities(p0, p1, p2);
    }

    @Override
    public ComponentName getHomeActivities(List<ResolveInfo> p0) {
        return mBase.getHomeActivities(p0);
    }

    // Component and application enabled states are set with a new state and flags, and read back
    // as the int base reports.
    @Override
    public void setComponentEnabledSetting(ComponentName p0, int p1, int p2) {
        mBase.setComponentEnabledSetting(p0, p1, p2);
    }

    @Override
    public int getComponentEnabledSetting(ComponentName p0) {
        return mBase.getComponentEnabledSetting(p0);
    }

    @Override
    public void setApplicationEnabledSetting(String p0, int p1, int p2) {
        mBase.setApplicationEnabledSetting(p0, p1, p2);
    }

    @Override
    public int getApplicationEnabledSetting(String p0) {
        return mBase.getApplicationEnabledSetting(p0);
    }

    // The package-restriction flush and the hidden-setting get and set forward the user as given.
    @Override
    public void flushPackageRestrictionsAsUser(int p0) {
        mBase.flushPackageRestrictionsAsUser(p0);
    }

    @Override
    public boolean setApplicationHiddenSettingAsUser(String p0, boolean p1, UserHandle p2) {
        return mBase.setApplicationHiddenSettingAsUser(p0, p1, p2);
    }

    @Override
    public boolean getApplicationHiddenSettingAsUser(String p0, UserHandle p1) {
        return mBase.getApplicationHiddenSettingAsUser(p0, p1);
    }

    // Reports base's safe-mode state.
    @Override
    public boolean isSafeMode() {
        return mBase.isSafeMode();
    }

    // The listener object itself is handed to base, so removing it later through this wrapper must
    // pass the same instance.
    @Override
    public void addOnPermissionsChangeListener(PackageManager.OnPermissionsChangedListener p0) {
        mBase.addOnPermissionsChangeListener(p0);
    }

    @Override
    public void removeOnPermissionsChangeListener(PackageManager.OnPermissionsChangedListener p0) {
        mBase.removeOnPermissionsChangeListener(p0);
    }

    // The key-set lookups and the two signing checks below compare against KeySet objects obtained
    // from base.
    @Override
    public KeySet getKeySetByAlias(String p0, String p1) {
        return mBase.getKeySetByAlias(p0, p1);
    }

    @Override
    public KeySet getSigningKeySet(String p0) {
        return mBase.getSigningKeySet(p0);
    }

    @Override
    public boolean isSignedBy(String p0, KeySet p1) {
        return mBase.isSignedBy(p0, p1);
    }

    @Override
    public boolean isSignedByExactly(String p0, KeySet p1) {
        return mBase.isSignedByExactly(p0, p1);
    }

    // Suspension state is read per package and user id from base.
    @Override
    public boolean isPackageSuspendedForUser(String p0, int p1) {
        return mBase.isPackageSuspendedForUser(p0, p1);
    }

    @Override
    public void setApplicationCategoryHint(String p0, int p1) {
        mBase.setApplicationCategoryHint(p0, p1);
    }

    // The move-status query takes the move id returned by movePackage or movePrimaryStorage.
    @Override
    public int getMoveStatus(int p0) {
        return mBase.getMoveStatus(p0);
    }

    // The callback and Handler go to base, which decides which thread delivers move events.
    @Override
    public void registerMoveCallback(PackageManager.MoveCallback p0, Handler p1) {
        mBase.registerMoveCallback(p0, p1);
    }

    @Override
    public void unregisterMoveCallback(PackageManager.MoveCallback p0) {
        mBase.unregisterMoveCallback(p0);
    }

    // The package and primary-storage move calls below, with their current-volume and
    // candidate-volume queries, all use VolumeInfo objects supplied by base.
    @Override
    public int movePackage(String p0, VolumeInfo p1) {
        return mBase.movePackage(p0, p1);
    }

    @Override
    public VolumeInfo getPackageCurrentVolume(ApplicationInfo p0) {
        return mBase.getPackageCurrentVolume(p0);
    }

    @Override
    public List<VolumeInfo> getPackageCandidateVolumes(ApplicationInfo p0) {
        return mBase.getPackageCandidateVolumes(p0);
    }

    @Override
    public int movePrimaryStorage(VolumeInfo p0) {
        return mBase.movePrimaryStorage(p0);
    }

    @Override
    public VolumeInfo getPrimaryStorageCurrentVolume() {
        return mBase.getPrimaryStorageCurrentVolume();
    }

    @Override
    public List<VolumeInfo> getPrimaryStorageCandidateVolumes() {
        return mBase.getPrimaryStorageCandidateVolumes();
    }

    // The remaining overrides, covering verifier identity, the upgrade flag, the installer,
    // cross-profile filters, item icons, availability, install reason and the instant-app
    // components, each return base's value or forward their arguments.
    @Override
    public VerifierDeviceIdentity getVerifierDeviceIdentity() {
        return mBase.getVerifierDeviceIdentity();
    }

    @Override
    public boolean isUpgrade() {
        return mBase.isUpgrade();
    }

    @Override
    public PackageInstaller getPackageInstaller() {
        return mBase.getPackageInstaller();
    }

    @Override
    public void addCrossProfileIntentFilter(IntentFilter p0, int p1, int p2, int p3) {
        mBase.addCrossProfileIntentFilter(p0, p1, p2, p3);
    }

    @Override
    public void clearCrossProfileIntentFilters(int p0) {
        mBase.clearCrossProfileIntentFilters(p0);
    }

    @Override
    public Drawable loadItemIcon(PackageItemInfo p0, ApplicationInfo p1) {
        return mBase.loadItemIcon(p0, p1);
    }

    @Override
    public Drawable loadUnbadgedItemIcon(PackageItemInfo p0, ApplicationInfo p1) {
        return mBase.loadUnbadgedItemIcon(p0, p1);
    }

    @Override
    public boolean isPackageAvailable(String p0) {
        return mBase.isPackageAvailable(p0);
    }

    @Override
    public int getInstallReason(String p0, UserHandle p1) {
        return mBase.getInstallReason(p0, p1);
    }

    @Override
    public boolean canRequestPackageInstalls() {
        return mBase.canRequestPackageInstalls();
    }

    @Override
    public ComponentName getInstantAppResolverSettingsComponent() {
        return mBase.getInstantAppResolverSettingsComponent();
    }

    @Override
    public ComponentName getInstantAppInstallerComponent() {
        return mBase.getInstantAppInstallerComponent();
    }

    @Override
    public String getInstantAppAndroidId(String p0, UserHandle p1) {
        return mBase.getInstantAppAndroidId(p0, p1);
    }

    // The callback passed in p1 is handed to base along with the dex path in p0.
    @Override
    public void registerDexModule(String p0, PackageManager.DexModuleRegisterCallback p1) {
        mBase.registerDexModule(p0, p1);
    }
}
