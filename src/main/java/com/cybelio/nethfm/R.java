package com.cybelio.nethfm;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int Gray=0x7f060001;
        public static final int white=0x7f060000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int foter=0x7f020001;
        public static final int header_logo=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int listviewbackground=0x7f020004;
        public static final int progressback=0x7f020005;
        public static final int refresh=0x7f020006;
        public static final int splash=0x7f020007;
        public static final int toast_back_style=0x7f020008;
    }
    public static final class id {
        public static final int btnRefresh=0x7f09000b;
        public static final int footerRelative=0x7f090003;
        public static final int headerResult=0x7f09000e;
        public static final int headerdistric=0x7f090000;
        public static final int headerdivition=0x7f090006;
        public static final int headerprovince=0x7f09000a;
        public static final int imageView1=0x7f090029;
        public static final int layout_toast_root=0x7f090028;
        public static final int layoutlstPartyResult=0x7f09001d;
        public static final int linearLayout1=0x7f090024;
        public static final int linearLayout2=0x7f090026;
        public static final int lstDistric=0x7f090004;
        public static final int lstDivition=0x7f090009;
        public static final int lstPartyResult=0x7f09001e;
        public static final int lstProvince=0x7f09000d;
        public static final int progressBar1=0x7f090025;
        public static final int relativeDistricName=0x7f090001;
        public static final int relativeDivitionName=0x7f090007;
        public static final int relativeRelasultName=0x7f09000f;
        public static final int relativeResultFotter=0x7f090011;
        public static final int textViewprogress=0x7f090027;
        public static final int toast_txt=0x7f09002a;
        public static final int txtDistricName=0x7f090002;
        public static final int txtDistricNameSinhala=0x7f09001f;
        public static final int txtDivition=0x7f090008;
        public static final int txtFooter=0x7f090005;
        public static final int txtPartyName=0x7f090020;
        public static final int txtProvinceName=0x7f09000c;
        public static final int txtProvinceNameSinhala=0x7f090023;
        public static final int txtResultName=0x7f090010;
        public static final int txtRijectVotes=0x7f09001b;
        public static final int txtRijectVotesPresentage=0x7f09001c;
        public static final int txtRijectVotesSinhala=0x7f09001a;
        public static final int txtValidVotes=0x7f090018;
        public static final int txtValidVotesPresentage=0x7f090019;
        public static final int txtValidVotesSinhala=0x7f090017;
        public static final int txtVotes=0x7f090021;
        public static final int txtVotesPresentage=0x7f090022;
        public static final int txtregVotes=0x7f090013;
        public static final int txtregVotesSinhala=0x7f090012;
        public static final int txttotalVotes=0x7f090015;
        public static final int txttotalVotesPresentage=0x7f090016;
        public static final int txttotalVotesSinhala=0x7f090014;
    }
    public static final class layout {
        public static final int activity_distric=0x7f030000;
        public static final int activity_divition=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_result=0x7f030003;
        public static final int activity_splash=0x7f030004;
        public static final int list_distric=0x7f030005;
        public static final int list_party_votes=0x7f030006;
        public static final int list_province=0x7f030007;
        public static final int progressbar=0x7f030008;
        public static final int toast_layout=0x7f030009;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
        public static final int action_settings=0x7f050002;
        public static final int downloadingdata=0x7f050003;
        public static final int downloadingdata2=0x7f050004;
        public static final int server_registering=0x7f050005;
        public static final int server_registered=0x7f050006;
        public static final int server_unregistered=0x7f050007;
        public static final int server_unregister_error=0x7f050009;
        public static final int gcm_unregistered=0x7f05000a;
        public static final int gcm_error=0x7f05000b;
        public static final int server_register_error=0x7f050008;
        public static final int gcm_deleted=0x7f05000c;
        public static final int gcm_recoverable_error=0x7f05000d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int toastContainer=0x7f070002;
        public static final int toastImageStyle=0x7f070004;
        public static final int toastInnerContainer=0x7f070003;
        public static final int toastTextViewStyle=0x7f070005;
    }
}
