// Build step for the Android parts that Maven does not know: it unpacks every AAR on the class path, puts
// its classes.jar (and libs/*.jar) in the AAR's place, runs Debian's aapt over the app's resources and the
// libraries' resources to make R for the app and each library package, and writes the resource package and
// test_config.properties that Robolectric loads.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
// classes of files that have left the build must not linger: every build compiles afresh
new File(project.build.outputDirectory).deleteDir()
def aarRoot = new File(target, 'aar')
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
def resDirs = []
def packages = [] as LinkedHashSet
def extra = [] as LinkedHashSet
def artifacts = new LinkedHashSet(project.artifacts)
// Old AARs (caldroid) still name the support library in their classes; as Android's jetifier does, those names are
// rewritten to their androidx successors in each class file's constant pool (class names, descriptors, signatures).
def jetify = [['android/support/v4/app/', 'androidx/fragment/app/'],
              ['android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'],
              ['android/support/v4/view/PagerAdapter', 'androidx/viewpager/widget/PagerAdapter'],
              ['android/support/annotation/', 'androidx/annotation/']]
def jetifyClass = { byte[] b ->
    def inp = new DataInputStream(new ByteArrayInputStream(b))
    def bos = new ByteArrayOutputStream()
    def out = new DataOutputStream(bos)
    out.writeInt(inp.readInt()); out.writeShort(inp.readUnsignedShort()); out.writeShort(inp.readUnsignedShort())
    int count = inp.readUnsignedShort()
    out.writeShort(count)
    for (int i = 1; i < count; i++) {
        int tag = inp.readUnsignedByte()
        out.writeByte(tag)
        switch (tag) {
            case 1:
                byte[] utf = new byte[inp.readUnsignedShort()]
                inp.readFully(utf)
                def text = new String(utf, 'ISO-8859-1')
                jetify.each { from, to -> text = text.replace(from, to) }
                byte[] mapped = text.getBytes('ISO-8859-1')
                out.writeShort(mapped.length); out.write(mapped)
                break
            case [7, 8, 16, 19, 20]: out.writeShort(inp.readUnsignedShort()); break
            case 15: out.writeByte(inp.readUnsignedByte()); out.writeShort(inp.readUnsignedShort()); break
            case [5, 6]: out.writeLong(inp.readLong()); i++; break
            default: out.writeInt(inp.readInt()) // int, float, member refs, name-and-type, dynamic
        }
    }
    out.flush()
    int rest = inp.available()
    bos.write(b, b.length - rest, rest)
    bos.toByteArray()
}
project.artifacts.each { a ->
    if (!a.file?.name?.endsWith('.aar')) return
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.stamp')
    if (!stamp.exists() || stamp.text != a.file.path + ' jetified') {
        dir.deleteDir(); dir.mkdirs()
        new java.util.zip.ZipFile(a.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { entry ->
                def out = new File(dir, entry.name)
                out.parentFile.mkdirs()
                out.withOutputStream { it << zip.getInputStream(entry) }
            }
        }
        // Debian's aapt (1) reads what aapt2 wrote only with three mends: <item type="id"> for the newer <id>
        // tag, no format on the framework's attributes, and forward references to ids declared as @+id.
        new File(dir, 'res').listFiles()?.each { folder ->
            folder.listFiles().findAll { it.name.endsWith('.xml') }.each { xml ->
                def text = xml.text
                if (folder.name.startsWith('values')) {
                    text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                            .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                } else {
                    text = text.replaceAll(/="@id\//, '="@+id/')
                }
                xml.text = text
            }
        }
        def jar = new File(dir, 'classes.jar')
        if (jar.exists() && a.groupId != 'com.android.support') {
            def jetified = new File(dir, 'classes-jetified.jar')
            def changed = false
            new java.util.zip.ZipFile(jar).withCloseable { zin ->
                new java.util.zip.ZipOutputStream(new FileOutputStream(jetified)).withCloseable { zout ->
                    zin.entries().each { entry ->
                        byte[] data = zin.getInputStream(entry).bytes
                        if (entry.name.endsWith('.class')) {
                            byte[] mapped = jetifyClass(data)
                            changed |= !Arrays.equals(mapped, data)
                            data = mapped
                        }
                        zout.putNextEntry(new java.util.zip.ZipEntry(entry.name))
                        zout.write(data)
                        zout.closeEntry()
                    }
                }
            }
            if (changed) {
                jar.delete()
                jetified.renameTo(jar)
            } else {
                jetified.delete()
            }
        }
        stamp.text = a.file.path + ' jetified'
    }
    def classes = new File(dir, 'classes.jar')
    a.file = classes
    a.artifactHandler = jarHandler
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.eachWithIndex { jar, i ->
        def lib = new DefaultArtifact(a.groupId, "${a.artifactId}-lib${i}", a.version, a.scope, 'jar', null, jarHandler)
        lib.file = jar
        artifacts << lib
    }
    def res = new File(dir, 'res')
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) {
        def pkg = (manifest.text =~ /package="([^"]+)"/)
        if (pkg.find() && res.exists() && res.list().length > 0) {
            resDirs << res
            extra << pkg.group(1)
        }
    }
}
project.artifacts = artifacts

def base = project.basedir
def gen = new File(target, 'generated-sources/r')
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
// Data-binding layouts (<layout> with a <data> block) reach aapt as the data-binding compiler would hand them on:
// <data> dropped, the one view inside <layout> as root with its namespaces. The views already carry the tags
// (layout/<name>_0, binding_N) that the checked-in bindings look up. Everything else is copied as it is.
def appRes = new File(target, 'res')
appRes.deleteDir()
new File(base, 'src/main/res').eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def out = new File(appRes, new File(base, 'src/main/res').toPath().relativize(f.toPath()).toString())
    out.parentFile.mkdirs()
    if (f.parentFile.name.startsWith('layout') && f.name.endsWith('.xml') && f.text.contains('<layout')) {
        def text = f.text.replaceAll(/(?s)<data>.*?<\/data>|<data\s*\/>/, '')
        def ns = (text =~ /(?s)<layout([^>]*)>/)[0][1]
        text = text.replaceFirst(/(?s)<layout[^>]*>/, '').replaceFirst(/(?s)<\/layout>\s*$/, '\n')
        def m = (text =~ /<([A-Za-z][\w.]*)/)
        m.find()
        out.text = text.substring(0, m.end()) + ns + text.substring(m.end())
    } else {
        out.bytes = f.bytes
    }
}
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', new File(base, 'src/main/AndroidManifest.xml').path,
           '-I', project.properties['android.framework'],
           '-J', gen.path, '-F', apk.path,
           '-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
def assets = new File(base, 'src/main/assets')
if (assets.exists()) cmd += ['-A', assets.path]
if (extra) cmd += ['--extra-packages', extra.join(':')]
def proc = cmd.execute()
def out = new StringBuffer(), err = new StringBuffer()
proc.waitForProcessOutput(out, err)
if (proc.exitValue() != 0) {
    throw new RuntimeException("aapt failed:\n" + err + out)
}
project.addCompileSourceRoot(gen.path)

def config = new File(project.build.outputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_resource_apk=${apk.path}
android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').path}
android_merged_assets=${assets.path}
android_custom_package=com.welletix.ausflug
""".replace('\\', '/')

// Kotlin has no excludes: kotlinc and javac both compile a mirror of src/main/java (links to the files) that
// leaves out the pom's <excluded.sources>.
def excludes = project.properties['excluded.sources'].readLines()*.trim().findAll { it }
def mirror = new File(target, 'included-src')
mirror.deleteDir()
def scanner = ant.fileScanner {
    fileset(dir: new File(base, 'src/main/java')) {
        include(name: '**/*.kt')
        include(name: '**/*.java')
        excludes.each { exclude(name: it) }
    }
}
def srcRoot = new File(base, 'src/main/java').toPath()
scanner.each { File f ->
    def link = mirror.toPath().resolve(srcRoot.relativize(f.toPath()))
    java.nio.file.Files.createDirectories(link.parent)
    java.nio.file.Files.createSymbolicLink(link, f.toPath())
}
