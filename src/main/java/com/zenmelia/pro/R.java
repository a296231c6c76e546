package com.zenmelia.pro;

public final class R {
	private R() {}

	public static final class color {
		public static int accent_purple = 2131034139;
		public static int accent_teal = 2131034140;
		public static int primary_dark = 2131035036;
		public static int surface_dark = 2131035051;
		public static int text_primary = 2131035058;
		public static int text_secondary = 2131035059;

		private color() {}
	}

	public static final class drawable {
		public static int ic_launcher_background = 2131165331;
		public static int ic_launcher_foreground = 2131165332;

		private drawable() {}
	}

	public static final class id {
		public static int btnStudy1 = 2131230825;
		public static int btnTest1 = 2131230826;
		public static int checkButton = 2131230840;
		public static int commentLayout = 2131230851;
		public static int commentText = 2131230852;
		public static int divider = 2131230889;
		public static int nextButton = 2131231049;
		public static int optionsContainer = 2131231078;
		public static int prevButton = 2131231097;
		public static int questionNumberText = 2131231100;
		public static int questionText = 2131231101;
		public static int submitButton = 2131231174;
		public static int testsCard = 2131231193;
		public static int theme2GroupCard = 2131231210;
		public static int theme3GGroupCard = 2131231211;
		public static int theme3GroupCard = 2131231212;
		public static int theme4GGroupCard = 2131231213;
		public static int theme4GroupCard = 2131231214;
		public static int theme5GGroupCard = 2131231215;
		public static int themeETLGroupCard = 2131231216;
		public static int themeText = 2131231217;
		public static int timerText = 2131231219;
		public static int titleText = 2131231222;

		private id() {}
	}

	public static final class layout {
		public static int activity_main = 2131427356;
		public static int activity_study = 2131427357;
		public static int activity_test_menu = 2131427358;
		public static int activity_testing = 2131427359;
		public static int activity_theme_selection = 2131427360;

		private layout() {}
	}

	public static final class mipmap {
		public static int ic_launcher = 2131558400;
		public static int ic_launcher_foreground = 2131558401;
		public static int ic_launcher_round = 2131558402;

		private mipmap() {}
	}

	public static final class string {
		public static int app_name = 2131689500;

		private string() {}
	}

	public static final class style {
		public static int Base_Theme_Rtrn_Pro = 2131755127;
		public static int Theme_Rtrn_Pro = 2131755705;

		private style() {}
	}

	public static final class xml {
		public static int backup_rules = 2131886080;
		public static int data_extraction_rules = 2131886081;

		private xml() {}
	}

}
