package com.example.feedback_client;

public final class R {
    public static final class anim {
    }

    public static final class attr {
    }

    public static final class bool {
    }

    public static final class color {
        public static final int colorResA;
        public static final int colorResB;
        public static final int colorResC;

        static {
            colorResA = 2131034245;
            colorResB = 2131034246;
            colorResC = 2131034247;
        }
    }

    public static final class dimen {
    }

    public static final class drawable {
        public static final int drawableResA;
        public static final int drawableResB;
        public static final int drawableResC;
        public static final int drawableResD;
        public static final int drawableResE;

        static {
            drawableResA = 2131165533;
            drawableResB = 2131165534;
            drawableResC = 2131165537;
            drawableResD = 2131165541;
            drawableResE = 2131165542;
        }
    }

    public static final class id {
        public static final int idResA;
        public static final int idResB;
        public static final int idResC;
        public static final int idResD;
        public static final int idResE;
        public static final int idResF;
        public static final int idResG;
        public static final int idResH;
        public static final int idResI;
        public static final int idResJ;
        public static final int idResK;
        public static final int idResL;

        static {
            idResA = 2131231107;
            idResB = 2131231108;
            idResC = 2131231109;
            idResD = 2131231110;
            idResE = 2131231112;
            idResF = 2131231113;
            idResG = 2131231114;
            idResH = 2131231115;
            idResI = 2131231116;
            idResJ = 2131231117;
            idResK = 2131231952;
            idResL = 2131231953;
        }
    }

    public static final class integer {
    }

    public static final class layout {
        public static final int layoutResA;
        public static final int layoutResB;
        public static final int layoutResC;

        static {
            layoutResA = 2131427474;
            layoutResB = 2131427475;
            layoutResC = 2131427476;
        }
    }

    public static final class menu {
    }

    public static final class string {
        public static final int stringResA;
        public static final int stringResB;
        public static final int stringResC;
        public static final int stringResD;
        public static final int stringResE;
        public static final int stringResF;
        public static final int stringResG;
        public static final int stringResH;
        public static final int stringResI;
        public static final int stringResJ;

        static {
            stringResA = 2131755365;
            stringResB = 2131755367;
            stringResC = 2131755368;
            stringResD = 2131755369;
            stringResE = 2131755371;
            stringResF = 2131755372;
            stringResG = 2131755373;
            stringResH = 2131755375;
            stringResI = 2131755376;
            stringResJ = 2131755377;
        }
    }

    public static final class style {
        public static final int themeRes;

        static {
            themeRes = 2131820920;
        }
    }

    public static final class styleable {
        public static final int[] attrSetA = new int[]{2130903104, 2130903105, 2130903106, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903184, 2130903196, 2130903197, 2130903219, 2130903271, 2130903273, 2130903274, 2130903275, 2130903277, 2130903287, 2130903294, 2130903349, 2130903396, 2130903421, 2130903427, 2130903428, 2130903545, 2130903548, 2130903592, 2130903603};
        public static final int[] attrSetB = new int[]{16842931};
        public static final int[] attrSetC = new int[]{16843071};
        public static final int[] attrSetD = new int[]{2130903104, 2130903105, 2130903149, 2130903271, 2130903548, 2130903603};
        public static final int[] attrSetE = new int[]{2130903229, 2130903291};
        public static final int[] attrSetF = new int[]{16842994, 2130903124, 2130903325, 2130903326, 2130903392, 2130903521, 2130903522};
        public static final int[] attrSetG = new int[]{16843033, 2130903535, 2130903590, 2130903591};
        public static final int[] attrSetH = new int[]{16843074, 2130903586, 2130903587, 2130903588};
        public static final int[] attrSetI = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        public static final int[] attrSetJ = new int[]{16842804, 2130903098, 2130903099, 2130903100, 2130903101, 2130903102, 2130903259, 2130903566};
        public static final int[] attrSetK = new int[]{16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903073, 2130903077, 2130903078, 2130903079, 2130903080, 2130903097, 2130903116, 2130903118, 2130903119, 2130903120, 2130903121, 2130903122, 2130903125, 2130903126, 2130903142, 2130903143, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903161, 2130903162, 2130903163, 2130903164, 2130903181, 2130903193, 2130903194, 2130903198, 2130903200, 2130903211, 2130903213, 2130903216, 2130903217, 2130903218, 2130903274, 2130903284, 2130903323, 2130903324, 2130903327, 2130903328, 2130903329, 2130903330, 2130903331, 2130903332, 2130903333, 2130903415, 2130903416, 2130903417, 2130903420, 2130903422, 2130903431, 2130903432, 2130903433, 2130903434, 2130903502, 2130903503, 2130903504, 2130903505, 2130903531, 2130903533, 2130903561, 2130903567, 2130903568, 2130903569, 2130903570, 2130903571, 2130903572, 2130903573, 2130903574, 2130903576, 2130903577, 2130903605, 2130903606, 2130903607, 2130903608, 2130903633, 2130903634, 2130903635, 2130903636, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641, 2130903642};
        public static final int[] attrSetL = new int[]{2130903081};
        public static final int[] attrSetM = new int[]{16843173, 16843551, 2130903082};
        public static final int[] attrSetN = new int[]{16843015, 2130903127, 2130903128};
        public static final int[] attrSetO = new int[]{2130903092, 2130903093, 2130903109, 2130903153, 2130903209, 2130903268, 2130903530, 2130903582};
        public static final int[] attrSetP = new int[]{2130903260, 2130903261, 2130903262, 2130903263, 2130903264, 2130903265};
        public static final int[] attrSetQ = new int[]{2130903258, 2130903266, 2130903267};
        public static final int[] attrSetR = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903197, 2130903199, 2130903387, 2130903519};
        public static final int[] attrSetS = new int[]{16842931, 16842996, 16842997, 16843137};
        public static final int[] attrSetT = new int[]{16843436, 16843437};
        public static final int[] attrSetU = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        public static final int[] attrSetUpperA = new int[]{16842970, 16843039, 16843296, 16843364, 2130903148, 2130903166, 2130903186, 2130903269, 2130903283, 2130903317, 2130903429, 2130903430, 2130903500, 2130903501, 2130903544, 2130903550, 2130903626};
        public static final int[] attrSetUpperB = new int[]{16842930, 16843126, 16843131, 16843362, 2130903421};
        public static final int[] attrSetUpperC = new int[]{16843044, 16843045, 16843074, 2130903520, 2130903534, 2130903559, 2130903560, 2130903562, 2130903583, 2130903584, 2130903585, 2130903613, 2130903614, 2130903615};
        public static final int[] attrSetUpperD = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130903259, 2130903566};
        public static final int[] attrSetUpperE = new int[]{16842927, 16843072, 2130903123, 2130903150, 2130903151, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903349, 2130903350, 2130903354, 2130903394, 2130903395, 2130903421, 2130903545, 2130903546, 2130903547, 2130903592, 2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601, 2130903602};
        public static final int[] attrSetUpperF = new int[]{16842752, 16842851, 16842879, 16842964, 16842965, 16842966, 16842967, 16842968, 16842969, 16842970, 16842972, 16842976, 16843033, 16843071, 16843072, 16843285, 16843432, 16843433, 16843434, 16843685, 16843696, 16843697, 16843698, 16843699, 16843700, 16843840, 16843883, 16843884, 2130903404, 2130903405, 2130903581};
        public static final int[] attrSetUpperG = new int[]{16842964, 2130903107, 2130903108};
        public static final int[] attrSetUpperH = new int[]{16842960, 16842994, 16842995};
        public static final int[] attrSetV = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903072, 2130903084, 2130903168, 2130903280, 2130903281, 2130903399, 2130903518, 2130903609};
        public static final int[] attrSetW = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903426, 2130903543};
        public static final int[] attrSetX = new int[]{16843126, 16843465, 2130903401};
        public static final int[] attrSetY = new int[]{2130903538};
        public static final int[] attrSetZ = new int[]{2130903403, 2130903406};
    }
}
