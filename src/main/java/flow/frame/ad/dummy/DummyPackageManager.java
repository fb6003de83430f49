package flow.frame.ad.dummy;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 包装给定的 PackageManager，把每个调用转交给它
 */
@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public class DummyPackageManager extends PackageManager {
    private final PackageManager mBase;

    public DummyPackageManager(PackageManager base, String pkgName, Context context) {
        mBase = base;
    }

    @Override
    public android.content.pm.PackageInfo getPackageInfo(java.lang.String p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getPackageInfo(p0, p1);
    }

    @Override
    public android.content.pm.PackageInfo getPackageInfo(android.content.pm.VersionedPackage p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getPackageInfo(p0, p1);
    }

    @Override
    public android.content.pm.PackageInfo getPackageInfoAsUser(java.lang.String p0, int p1, int p2) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getPackageInfoAsUser(p0, p1, p2);
    }

    @Override
    public java.lang.String[] currentToCanonicalPackageNames(java.lang.String[] p0) {
        return mBase.currentToCanonicalPackageNames(p0);
    }

    @Override
    public java.lang.String[] canonicalToCurrentPackageNames(java.lang.String[] p0) {
        return mBase.canonicalToCurrentPackageNames(p0);
    }

    @Override
    public android.content.Intent getLaunchIntentForPackage(java.lang.String p0) {
        return mBase.getLaunchIntentForPackage(p0);
    }

    @Override
    public android.content.Intent getLeanbackLaunchIntentForPackage(java.lang.String p0) {
        return mBase.getLeanbackLaunchIntentForPackage(p0);
    }

    @Override
    public android.content.Intent getCarLaunchIntentForPackage(java.lang.String p0) {
        return mBase.getCarLaunchIntentForPackage(p0);
    }

    @Override
    public int[] getPackageGids(java.lang.String p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getPackageGids(p0);
    }

    @Override
    public int[] getPackageGids(java.lang.String p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getPackageGids(p0, p1);
    }

    @Override
    public int getPackageUid(java.lang.String p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getPackageUid(p0, p1);
    }

    @Override
    public int getPackageUidAsUser(java.lang.String p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getPackageUidAsUser(p0, p1);
    }

    @Override
    public int getPackageUidAsUser(java.lang.String p0, int p1, int p2) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getPackageUidAsUser(p0, p1, p2);
    }

    @Override
    public android.content.pm.PermissionInfo getPermissionInfo(java.lang.String p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getPermissionInfo(p0, p1);
    }

    @Override
    public java.util.List<android.content.pm.PermissionInfo> queryPermissionsByGroup(java.lang.String p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.queryPermissionsByGroup(p0, p1);
    }

    @Override
    public boolean arePermissionsIndividuallyControlled() {
        return mBase.arePermissionsIndividuallyControlled();
    }

    @Override
    public boolean isWirelessConsentModeEnabled() {
        return mBase.isWirelessConsentModeEnabled();
    }

    @Override
    public android.content.pm.PermissionGroupInfo getPermissionGroupInfo(java.lang.String p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getPermissionGroupInfo(p0, p1);
    }

    @Override
    public java.util.List<android.content.pm.PermissionGroupInfo> getAllPermissionGroups(int p0) {
        return mBase.getAllPermissionGroups(p0);
    }

    @Override
    public android.content.pm.ApplicationInfo getApplicationInfo(java.lang.String p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getApplicationInfo(p0, p1);
    }

    @Override
    public android.content.pm.ApplicationInfo getApplicationInfoAsUser(java.lang.String p0, int p1, int p2) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getApplicationInfoAsUser(p0, p1, p2);
    }

    @Override
    public android.content.pm.ActivityInfo getActivityInfo(android.content.ComponentName p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getActivityInfo(p0, p1);
    }

    @Override
    public android.content.pm.ActivityInfo getReceiverInfo(android.content.ComponentName p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getReceiverInfo(p0, p1);
    }

    @Override
    public android.content.pm.ServiceInfo getServiceInfo(android.content.ComponentName p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getServiceInfo(p0, p1);
    }

    @Override
    public android.content.pm.ProviderInfo getProviderInfo(android.content.ComponentName p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getProviderInfo(p0, p1);
    }

    @Override
    public java.util.List<android.content.pm.PackageInfo> getInstalledPackages(int p0) {
        return mBase.getInstalledPackages(p0);
    }

    @Override
    public java.util.List<android.content.pm.PackageInfo> getPackagesHoldingPermissions(java.lang.String[] p0, int p1) {
        return mBase.getPackagesHoldingPermissions(p0, p1);
    }

    @Override
    public java.util.List<android.content.pm.PackageInfo> getInstalledPackagesAsUser(int p0, int p1) {
        return mBase.getInstalledPackagesAsUser(p0, p1);
    }

    @Override
    public int checkPermission(java.lang.String p0, java.lang.String p1) {
        return mBase.checkPermission(p0, p1);
    }

    @Override
    public boolean isPermissionRevokedByPolicy(java.lang.String p0, java.lang.String p1) {
        return mBase.isPermissionRevokedByPolicy(p0, p1);
    }

    @Override
    public boolean addPermission(android.content.pm.PermissionInfo p0) {
        return mBase.addPermission(p0);
    }

    @Override
    public boolean addPermissionAsync(android.content.pm.PermissionInfo p0) {
        return mBase.addPermissionAsync(p0);
    }

    @Override
    public void removePermission(java.lang.String p0) {
        mBase.removePermission(p0);
    }

    @Override
    public void grantRuntimePermission(java.lang.String p0, java.lang.String p1, android.os.UserHandle p2) {
        mBase.grantRuntimePermission(p0, p1, p2);
    }

    @Override
    public void revokeRuntimePermission(java.lang.String p0, java.lang.String p1, android.os.UserHandle p2) {
        mBase.revokeRuntimePermission(p0, p1, p2);
    }

    @Override
    public int getPermissionFlags(java.lang.String p0, java.lang.String p1, android.os.UserHandle p2) {
        return mBase.getPermissionFlags(p0, p1, p2);
    }

    @Override
    public void updatePermissionFlags(java.lang.String p0, java.lang.String p1, int p2, int p3, android.os.UserHandle p4) {
        mBase.updatePermissionFlags(p0, p1, p2, p3, p4);
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(java.lang.String p0) {
        return mBase.shouldShowRequestPermissionRationale(p0);
    }

    @Override
    public int checkSignatures(java.lang.String p0, java.lang.String p1) {
        return mBase.checkSignatures(p0, p1);
    }

    @Override
    public int checkSignatures(int p0, int p1) {
        return mBase.checkSignatures(p0, p1);
    }

    @Override
    public java.lang.String[] getPackagesForUid(int p0) {
        return mBase.getPackagesForUid(p0);
    }

    @Override
    public java.lang.String getNameForUid(int p0) {
        return mBase.getNameForUid(p0);
    }

    @Override
    public java.lang.String[] getNamesForUids(int[] p0) {
        return mBase.getNamesForUids(p0);
    }

    @Override
    public int getUidForSharedUser(java.lang.String p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getUidForSharedUser(p0);
    }

    @Override
    public java.util.List<android.content.pm.ApplicationInfo> getInstalledApplications(int p0) {
        return mBase.getInstalledApplications(p0);
    }

    @Override
    public java.util.List<android.content.pm.ApplicationInfo> getInstalledApplicationsAsUser(int p0, int p1) {
        return mBase.getInstalledApplicationsAsUser(p0, p1);
    }

    @Override
    public java.util.List<android.content.pm.InstantAppInfo> getInstantApps() {
        return mBase.getInstantApps();
    }

    @Override
    public android.graphics.drawable.Drawable getInstantAppIcon(java.lang.String p0) {
        return mBase.getInstantAppIcon(p0);
    }

    @Override
    public boolean isInstantApp() {
        return mBase.isInstantApp();
    }

    @Override
    public boolean isInstantApp(java.lang.String p0) {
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

    @Override
    public java.lang.String[] getSystemSharedLibraryNames() {
        return mBase.getSystemSharedLibraryNames();
    }

    @Override
    public java.util.List<android.content.pm.SharedLibraryInfo> getSharedLibraries(int p0) {
        return mBase.getSharedLibraries(p0);
    }

    @Override
    public java.util.List<android.content.pm.SharedLibraryInfo> getSharedLibrariesAsUser(int p0, int p1) {
        return mBase.getSharedLibrariesAsUser(p0, p1);
    }

    @Override
    public java.lang.String getServicesSystemSharedLibraryPackageName() {
        return mBase.getServicesSystemSharedLibraryPackageName();
    }

    @Override
    public java.lang.String getSharedSystemSharedLibraryPackageName() {
        return mBase.getSharedSystemSharedLibraryPackageName();
    }

    @Override
    public android.content.pm.ChangedPackages getChangedPackages(int p0) {
        return mBase.getChangedPackages(p0);
    }

    @Override
    public android.content.pm.FeatureInfo[] getSystemAvailableFeatures() {
        return mBase.getSystemAvailableFeatures();
    }

    @Override
    public boolean hasSystemFeature(java.lang.String p0) {
        return mBase.hasSystemFeature(p0);
    }

    @Override
    public boolean hasSystemFeature(java.lang.String p0, int p1) {
        return mBase.hasSystemFeature(p0, p1);
    }

    @Override
    public android.content.pm.ResolveInfo resolveActivity(android.content.Intent p0, int p1) {
        return mBase.resolveActivity(p0, p1);
    }

    @Override
    public android.content.pm.ResolveInfo resolveActivityAsUser(android.content.Intent p0, int p1, int p2) {
        return mBase.resolveActivityAsUser(p0, p1, p2);
    }

    @Override
    public java.util.List<android.content.pm.ResolveInfo> queryIntentActivities(android.content.Intent p0, int p1) {
        return mBase.queryIntentActivities(p0, p1);
    }

    @Override
    public java.util.List<android.content.pm.ResolveInfo> queryIntentActivitiesAsUser(android.content.Intent p0, int p1, int p2) {
        return mBase.queryIntentActivitiesAsUser(p0, p1, p2);
    }

    @Override
    public java.util.List<android.content.pm.ResolveInfo> queryIntentActivityOptions(android.content.ComponentName p0, android.content.Intent[] p1, android.content.Intent p2, int p3) {
        return mBase.queryIntentActivityOptions(p0, p1, p2, p3);
    }

    @Override
    public java.util.List<android.content.pm.ResolveInfo> queryBroadcastReceivers(android.content.Intent p0, int p1) {
        return mBase.queryBroadcastReceivers(p0, p1);
    }

    @Override
    public java.util.List<android.content.pm.ResolveInfo> queryBroadcastReceiversAsUser(android.content.Intent p0, int p1, int p2) {
        return mBase.queryBroadcastReceiversAsUser(p0, p1, p2);
    }

    @Override
    public android.content.pm.ResolveInfo resolveService(android.content.Intent p0, int p1) {
        return mBase.resolveService(p0, p1);
    }

    @Override
    public android.content.pm.ResolveInfo resolveServiceAsUser(android.content.Intent p0, int p1, int p2) {
        return mBase.resolveServiceAsUser(p0, p1, p2);
    }

    @Override
    public java.util.List<android.content.pm.ResolveInfo> queryIntentServices(android.content.Intent p0, int p1) {
        return mBase.queryIntentServices(p0, p1);
    }

    @Override
    public java.util.List<android.content.pm.ResolveInfo> queryIntentServicesAsUser(android.content.Intent p0, int p1, int p2) {
        return mBase.queryIntentServicesAsUser(p0, p1, p2);
    }

    @Override
    public java.util.List<android.content.pm.ResolveInfo> queryIntentContentProvidersAsUser(android.content.Intent p0, int p1, int p2) {
        return mBase.queryIntentContentProvidersAsUser(p0, p1, p2);
    }

    @Override
    public java.util.List<android.content.pm.ResolveInfo> queryIntentContentProviders(android.content.Intent p0, int p1) {
        return mBase.queryIntentContentProviders(p0, p1);
    }

    @Override
    public android.content.pm.ProviderInfo resolveContentProvider(java.lang.String p0, int p1) {
        return mBase.resolveContentProvider(p0, p1);
    }

    @Override
    public android.content.pm.ProviderInfo resolveContentProviderAsUser(java.lang.String p0, int p1, int p2) {
        return mBase.resolveContentProviderAsUser(p0, p1, p2);
    }

    @Override
    public java.util.List<android.content.pm.ProviderInfo> queryContentProviders(java.lang.String p0, int p1, int p2) {
        return mBase.queryContentProviders(p0, p1, p2);
    }

    @Override
    public android.content.pm.InstrumentationInfo getInstrumentationInfo(android.content.ComponentName p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getInstrumentationInfo(p0, p1);
    }

    @Override
    public java.util.List<android.content.pm.InstrumentationInfo> queryInstrumentation(java.lang.String p0, int p1) {
        return mBase.queryInstrumentation(p0, p1);
    }

    @Override
    public android.graphics.drawable.Drawable getDrawable(java.lang.String p0, int p1, android.content.pm.ApplicationInfo p2) {
        return mBase.getDrawable(p0, p1, p2);
    }

    @Override
    public android.graphics.drawable.Drawable getActivityIcon(android.content.ComponentName p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getActivityIcon(p0);
    }

    @Override
    public android.graphics.drawable.Drawable getActivityIcon(android.content.Intent p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getActivityIcon(p0);
    }

    @Override
    public android.graphics.drawable.Drawable getActivityBanner(android.content.ComponentName p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getActivityBanner(p0);
    }

    @Override
    public android.graphics.drawable.Drawable getActivityBanner(android.content.Intent p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getActivityBanner(p0);
    }

    @Override
    public android.graphics.drawable.Drawable getDefaultActivityIcon() {
        return mBase.getDefaultActivityIcon();
    }

    @Override
    public android.graphics.drawable.Drawable getApplicationIcon(android.content.pm.ApplicationInfo p0) {
        return mBase.getApplicationIcon(p0);
    }

    @Override
    public android.graphics.drawable.Drawable getApplicationIcon(java.lang.String p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getApplicationIcon(p0);
    }

    @Override
    public android.graphics.drawable.Drawable getApplicationBanner(android.content.pm.ApplicationInfo p0) {
        return mBase.getApplicationBanner(p0);
    }

    @Override
    public android.graphics.drawable.Drawable getApplicationBanner(java.lang.String p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getApplicationBanner(p0);
    }

    @Override
    public android.graphics.drawable.Drawable getActivityLogo(android.content.ComponentName p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getActivityLogo(p0);
    }

    @Override
    public android.graphics.drawable.Drawable getActivityLogo(android.content.Intent p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getActivityLogo(p0);
    }

    @Override
    public android.graphics.drawable.Drawable getApplicationLogo(android.content.pm.ApplicationInfo p0) {
        return mBase.getApplicationLogo(p0);
    }

    @Override
    public android.graphics.drawable.Drawable getApplicationLogo(java.lang.String p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getApplicationLogo(p0);
    }

    @Override
    public android.graphics.drawable.Drawable getUserBadgedIcon(android.graphics.drawable.Drawable p0, android.os.UserHandle p1) {
        return mBase.getUserBadgedIcon(p0, p1);
    }

    @Override
    public android.graphics.drawable.Drawable getUserBadgedDrawableForDensity(android.graphics.drawable.Drawable p0, android.os.UserHandle p1, android.graphics.Rect p2, int p3) {
        return mBase.getUserBadgedDrawableForDensity(p0, p1, p2, p3);
    }

    @Override
    public android.graphics.drawable.Drawable getUserBadgeForDensity(android.os.UserHandle p0, int p1) {
        return mBase.getUserBadgeForDensity(p0, p1);
    }

    @Override
    public android.graphics.drawable.Drawable getUserBadgeForDensityNoBackground(android.os.UserHandle p0, int p1) {
        return mBase.getUserBadgeForDensityNoBackground(p0, p1);
    }

    @Override
    public java.lang.CharSequence getUserBadgedLabel(java.lang.CharSequence p0, android.os.UserHandle p1) {
        return mBase.getUserBadgedLabel(p0, p1);
    }

    @Override
    public java.lang.CharSequence getText(java.lang.String p0, int p1, android.content.pm.ApplicationInfo p2) {
        return mBase.getText(p0, p1, p2);
    }

    @Override
    public android.content.res.XmlResourceParser getXml(java.lang.String p0, int p1, android.content.pm.ApplicationInfo p2) {
        return mBase.getXml(p0, p1, p2);
    }

    @Override
    public java.lang.CharSequence getApplicationLabel(android.content.pm.ApplicationInfo p0) {
        return mBase.getApplicationLabel(p0);
    }

    @Override
    public android.content.res.Resources getResourcesForActivity(android.content.ComponentName p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getResourcesForActivity(p0);
    }

    @Override
    public android.content.res.Resources getResourcesForApplication(android.content.pm.ApplicationInfo p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getResourcesForApplication(p0);
    }

    @Override
    public android.content.res.Resources getResourcesForApplication(java.lang.String p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getResourcesForApplication(p0);
    }

    @Override
    public android.content.res.Resources getResourcesForApplicationAsUser(java.lang.String p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.getResourcesForApplicationAsUser(p0, p1);
    }

    @Override
    public int installExistingPackage(java.lang.String p0) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.installExistingPackage(p0);
    }

    @Override
    public int installExistingPackage(java.lang.String p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.installExistingPackage(p0, p1);
    }

    @Override
    public int installExistingPackageAsUser(java.lang.String p0, int p1) throws android.content.pm.PackageManager.NameNotFoundException {
        return mBase.installExistingPackageAsUser(p0, p1);
    }

    @Override
    public void verifyPendingInstall(int p0, int p1) {
        mBase.verifyPendingInstall(p0, p1);
    }

    @Override
    public void extendVerificationTimeout(int p0, int p1, long p2) {
        mBase.extendVerificationTimeout(p0, p1, p2);
    }

    @Override
    public void verifyIntentFilter(int p0, int p1, java.util.List<java.lang.String> p2) {
        mBase.verifyIntentFilter(p0, p1, p2);
    }

    @Override
    public int getIntentVerificationStatusAsUser(java.lang.String p0, int p1) {
        return mBase.getIntentVerificationStatusAsUser(p0, p1);
    }

    @Override
    public boolean updateIntentVerificationStatusAsUser(java.lang.String p0, int p1, int p2) {
        return mBase.updateIntentVerificationStatusAsUser(p0, p1, p2);
    }

    @Override
    public java.util.List<android.content.pm.IntentFilterVerificationInfo> getIntentFilterVerifications(java.lang.String p0) {
        return mBase.getIntentFilterVerifications(p0);
    }

    @Override
    public java.util.List<android.content.IntentFilter> getAllIntentFilters(java.lang.String p0) {
        return mBase.getAllIntentFilters(p0);
    }

    @Override
    public java.lang.String getDefaultBrowserPackageNameAsUser(int p0) {
        return mBase.getDefaultBrowserPackageNameAsUser(p0);
    }

    @Override
    public boolean setDefaultBrowserPackageNameAsUser(java.lang.String p0, int p1) {
        return mBase.setDefaultBrowserPackageNameAsUser(p0, p1);
    }

    @Override
    public void setInstallerPackageName(java.lang.String p0, java.lang.String p1) {
        mBase.setInstallerPackageName(p0, p1);
    }

    @Override
    public void setUpdateAvailable(java.lang.String p0, boolean p1) {
        mBase.setUpdateAvailable(p0, p1);
    }

    @Override
    public void deletePackage(java.lang.String p0, android.content.pm.IPackageDeleteObserver p1, int p2) {
        mBase.deletePackage(p0, p1, p2);
    }

    @Override
    public void deletePackageAsUser(java.lang.String p0, android.content.pm.IPackageDeleteObserver p1, int p2, int p3) {
        mBase.deletePackageAsUser(p0, p1, p2, p3);
    }

    @Override
    public java.lang.String getInstallerPackageName(java.lang.String p0) {
        return mBase.getInstallerPackageName(p0);
    }

    @Override
    public void clearApplicationUserData(java.lang.String p0, android.content.pm.IPackageDataObserver p1) {
        mBase.clearApplicationUserData(p0, p1);
    }

    @Override
    public void deleteApplicationCacheFiles(java.lang.String p0, android.content.pm.IPackageDataObserver p1) {
        mBase.deleteApplicationCacheFiles(p0, p1);
    }

    @Override
    public void deleteApplicationCacheFilesAsUser(java.lang.String p0, int p1, android.content.pm.IPackageDataObserver p2) {
        mBase.deleteApplicationCacheFilesAsUser(p0, p1, p2);
    }

    @Override
    public void freeStorageAndNotify(java.lang.String p0, long p1, android.content.pm.IPackageDataObserver p2) {
        mBase.freeStorageAndNotify(p0, p1, p2);
    }

    @Override
    public void freeStorage(java.lang.String p0, long p1, android.content.IntentSender p2) {
        mBase.freeStorage(p0, p1, p2);
    }

    @Override
    public void getPackageSizeInfoAsUser(java.lang.String p0, int p1, android.content.pm.IPackageStatsObserver p2) {
        mBase.getPackageSizeInfoAsUser(p0, p1, p2);
    }

    @Override
    public void addPackageToPreferred(java.lang.String p0) {
        mBase.addPackageToPreferred(p0);
    }

    @Override
    public void removePackageFromPreferred(java.lang.String p0) {
        mBase.removePackageFromPreferred(p0);
    }

    @Override
    public java.util.List<android.content.pm.PackageInfo> getPreferredPackages(int p0) {
        return mBase.getPreferredPackages(p0);
    }

    @Override
    public void addPreferredActivity(android.content.IntentFilter p0, int p1, android.content.ComponentName[] p2, android.content.ComponentName p3) {
        mBase.addPreferredActivity(p0, p1, p2, p3);
    }

    @Override
    public void replacePreferredActivity(android.content.IntentFilter p0, int p1, android.content.ComponentName[] p2, android.content.ComponentName p3) {
        mBase.replacePreferredActivity(p0, p1, p2, p3);
    }

    @Override
    public void clearPackagePreferredActivities(java.lang.String p0) {
        mBase.clearPackagePreferredActivities(p0);
    }

    @Override
    public int getPreferredActivities(java.util.List<android.content.IntentFilter> p0, java.util.List<android.content.ComponentName> p1, java.lang.String p2) {
        return mBase.getPreferredActivities(p0, p1, p2);
    }

    @Override
    public android.content.ComponentName getHomeActivities(java.util.List<android.content.pm.ResolveInfo> p0) {
        return mBase.getHomeActivities(p0);
    }

    @Override
    public void setComponentEnabledSetting(android.content.ComponentName p0, int p1, int p2) {
        mBase.setComponentEnabledSetting(p0, p1, p2);
    }

    @Override
    public int getComponentEnabledSetting(android.content.ComponentName p0) {
        return mBase.getComponentEnabledSetting(p0);
    }

    @Override
    public void setApplicationEnabledSetting(java.lang.String p0, int p1, int p2) {
        mBase.setApplicationEnabledSetting(p0, p1, p2);
    }

    @Override
    public int getApplicationEnabledSetting(java.lang.String p0) {
        return mBase.getApplicationEnabledSetting(p0);
    }

    @Override
    public void flushPackageRestrictionsAsUser(int p0) {
        mBase.flushPackageRestrictionsAsUser(p0);
    }

    @Override
    public boolean setApplicationHiddenSettingAsUser(java.lang.String p0, boolean p1, android.os.UserHandle p2) {
        return mBase.setApplicationHiddenSettingAsUser(p0, p1, p2);
    }

    @Override
    public boolean getApplicationHiddenSettingAsUser(java.lang.String p0, android.os.UserHandle p1) {
        return mBase.getApplicationHiddenSettingAsUser(p0, p1);
    }

    @Override
    public boolean isSafeMode() {
        return mBase.isSafeMode();
    }

    @Override
    public void addOnPermissionsChangeListener(android.content.pm.PackageManager.OnPermissionsChangedListener p0) {
        mBase.addOnPermissionsChangeListener(p0);
    }

    @Override
    public void removeOnPermissionsChangeListener(android.content.pm.PackageManager.OnPermissionsChangedListener p0) {
        mBase.removeOnPermissionsChangeListener(p0);
    }

    @Override
    public android.content.pm.KeySet getKeySetByAlias(java.lang.String p0, java.lang.String p1) {
        return mBase.getKeySetByAlias(p0, p1);
    }

    @Override
    public android.content.pm.KeySet getSigningKeySet(java.lang.String p0) {
        return mBase.getSigningKeySet(p0);
    }

    @Override
    public boolean isSignedBy(java.lang.String p0, android.content.pm.KeySet p1) {
        return mBase.isSignedBy(p0, p1);
    }

    @Override
    public boolean isSignedByExactly(java.lang.String p0, android.content.pm.KeySet p1) {
        return mBase.isSignedByExactly(p0, p1);
    }

    @Override
    public boolean isPackageSuspendedForUser(java.lang.String p0, int p1) {
        return mBase.isPackageSuspendedForUser(p0, p1);
    }

    @Override
    public void setApplicationCategoryHint(java.lang.String p0, int p1) {
        mBase.setApplicationCategoryHint(p0, p1);
    }

    @Override
    public int getMoveStatus(int p0) {
        return mBase.getMoveStatus(p0);
    }

    @Override
    public void registerMoveCallback(android.content.pm.PackageManager.MoveCallback p0, android.os.Handler p1) {
        mBase.registerMoveCallback(p0, p1);
    }

    @Override
    public void unregisterMoveCallback(android.content.pm.PackageManager.MoveCallback p0) {
        mBase.unregisterMoveCallback(p0);
    }

    @Override
    public int movePackage(java.lang.String p0, android.os.storage.VolumeInfo p1) {
        return mBase.movePackage(p0, p1);
    }

    @Override
    public android.os.storage.VolumeInfo getPackageCurrentVolume(android.content.pm.ApplicationInfo p0) {
        return mBase.getPackageCurrentVolume(p0);
    }

    @Override
    public java.util.List<android.os.storage.VolumeInfo> getPackageCandidateVolumes(android.content.pm.ApplicationInfo p0) {
        return mBase.getPackageCandidateVolumes(p0);
    }

    @Override
    public int movePrimaryStorage(android.os.storage.VolumeInfo p0) {
        return mBase.movePrimaryStorage(p0);
    }

    @Override
    public android.os.storage.VolumeInfo getPrimaryStorageCurrentVolume() {
        return mBase.getPrimaryStorageCurrentVolume();
    }

    @Override
    public java.util.List<android.os.storage.VolumeInfo> getPrimaryStorageCandidateVolumes() {
        return mBase.getPrimaryStorageCandidateVolumes();
    }

    @Override
    public android.content.pm.VerifierDeviceIdentity getVerifierDeviceIdentity() {
        return mBase.getVerifierDeviceIdentity();
    }

    @Override
    public boolean isUpgrade() {
        return mBase.isUpgrade();
    }

    @Override
    public android.content.pm.PackageInstaller getPackageInstaller() {
        return mBase.getPackageInstaller();
    }

    @Override
    public void addCrossProfileIntentFilter(android.content.IntentFilter p0, int p1, int p2, int p3) {
        mBase.addCrossProfileIntentFilter(p0, p1, p2, p3);
    }

    @Override
    public void clearCrossProfileIntentFilters(int p0) {
        mBase.clearCrossProfileIntentFilters(p0);
    }

    @Override
    public android.graphics.drawable.Drawable loadItemIcon(android.content.pm.PackageItemInfo p0, android.content.pm.ApplicationInfo p1) {
        return mBase.loadItemIcon(p0, p1);
    }

    @Override
    public android.graphics.drawable.Drawable loadUnbadgedItemIcon(android.content.pm.PackageItemInfo p0, android.content.pm.ApplicationInfo p1) {
        return mBase.loadUnbadgedItemIcon(p0, p1);
    }

    @Override
    public boolean isPackageAvailable(java.lang.String p0) {
        return mBase.isPackageAvailable(p0);
    }

    @Override
    public int getInstallReason(java.lang.String p0, android.os.UserHandle p1) {
        return mBase.getInstallReason(p0, p1);
    }

    @Override
    public boolean canRequestPackageInstalls() {
        return mBase.canRequestPackageInstalls();
    }

    @Override
    public android.content.ComponentName getInstantAppResolverSettingsComponent() {
        return mBase.getInstantAppResolverSettingsComponent();
    }

    @Override
    public android.content.ComponentName getInstantAppInstallerComponent() {
        return mBase.getInstantAppInstallerComponent();
    }

    @Override
    public java.lang.String getInstantAppAndroidId(java.lang.String p0, android.os.UserHandle p1) {
        return mBase.getInstantAppAndroidId(p0, p1);
    }

    @Override
    public void registerDexModule(java.lang.String p0, android.content.pm.PackageManager.DexModuleRegisterCallback p1) {
        mBase.registerDexModule(p0, p1);
    }
}
